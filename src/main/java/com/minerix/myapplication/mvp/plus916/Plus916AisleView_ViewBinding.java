/*
 * Wires a Plus916AisleView to the children of its inflated layout, routes their clicks back to it,
 * and can undo all of that in one call. The constructor looks up each required child of the source
 * view by id. Where the target field needs a TextView or MyGroup, it casts the child. It then
 * stores the child in the matching target field and, for clickable children, installs a debounced
 * click listener that forwards to one of the target's handler methods. Each clickable child is
 * also kept in a field of this binding so that unbind can later detach its listener. Construction
 * runs on the UI thread once the layout exists, and unbind may succeed only once; a second call
 * throws.
 */
package com.minerix.myapplication.mvp.plus916;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.MyGroup;

/**
 * Implementing ButterKnife's Unbinder lets whoever holds this object reverse, with one call, every
 * field assignment and listener made in the constructor.
 */
public class Plus916AisleView_ViewBinding implements Unbinder {
  /**
   * The bound view, non-null from construction until unbind; unbind relies on its null state to
   * detect a repeated call.
   */
  public Plus916AisleView target;

  /**
   * This field and the ones after it each keep the same child that was assigned to the target, but
   * only for children that received a click listener. unbind uses these references to remove the
   * listeners after the target's own fields have been nulled. Children bound without a listener,
   * such as the groups and the two description texts, have no counterpart here.
   */
  public View tvTopValueView;

  public View tvLeftValue1View;

  public View tvLeftValue2View;

  public View tvLeftValue3View;

  public View tvRightValue1View;

  public View tvRightValue2View;

  public View tvRightValue3View;

  public View tvBottomValueView;

  public View tvHighNameView;

  public View tvHighDBView;

  public View tvHighHzView;

  public View tvLowNameView;

  public View tvLowDBView;

  public View tvLowHzView;

  public View tvLeftCombinationView;

  public View tvMidCombinationView;

  public View tvRightCombinationView;

  public View ivForwardView;

  public View ivPlayView;

  public View ivBugleTopView;

  public View ivBugleLeft1View;

  public View ivBugleLeft2View;

  public View ivBugleLeft3View;

  public View ivBugleRight1View;

  public View ivBugleRight2View;

  public View ivBugleRight3View;

  public View ivBugleBottomView;

  /**
   * Children are looked up under source, not under target, so source must be a root that contains
   * every id used below. The UiThread annotation marks that view lookups and setOnClickListener
   * calls belong on the main thread.
   */
  @UiThread
  public Plus916AisleView_ViewBinding(Plus916AisleView target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable child: each one is found once, then cast into
    // the target field, saved in this binding and given a listener.
    View view;
    // findRequiredViewAsType combines lookup and cast. If the id is absent or the view is not a
    // MyGroup, ButterKnife throws IllegalStateException with the quoted description in its
    // message, so construction fails rather than leaving a field null.
    target.groupTop = Utils.findRequiredViewAsType(source, R.id.groupTop, "field 'groupTop'", MyGroup.class);
    target.groupLeft1 = Utils.findRequiredViewAsType(source, R.id.groupLeft1, "field 'groupLeft1'", MyGroup.class);
    target.groupLeft2 = Utils.findRequiredViewAsType(source, R.id.groupLeft2, "field 'groupLeft2'", MyGroup.class);
    target.groupLeft3 = Utils.findRequiredViewAsType(source, R.id.groupLeft3, "field 'groupLeft3'", MyGroup.class);
    target.groupRight1 = Utils.findRequiredViewAsType(source, R.id.groupRight1, "field 'groupRight1'", MyGroup.class);
    target.groupRight2 = Utils.findRequiredViewAsType(source, R.id.groupRight2, "field 'groupRight2'", MyGroup.class);
    target.groupRight3 = Utils.findRequiredViewAsType(source, R.id.groupRight3, "field 'groupRight3'", MyGroup.class);
    target.groupBottom = Utils.findRequiredViewAsType(source, R.id.groupBottom, "field 'groupBottom'", MyGroup.class);
    // Clickable children are first found with plain findRequiredView because the same View
    // instance is needed for the target field, the saved reference and the listener. The
    // description names both the field and the handler so an error message points at both.
    view = Utils.findRequiredView(source, R.id.tvTopValue, "field 'tvTopValue' and method 'onVolumeViewClick'");
    // castView throws IllegalStateException if the found view is not a TextView, before any
    // listener is attached to it.
    target.tvTopValue = Utils.castView(view, R.id.tvTopValue, "field 'tvTopValue'", TextView.class);
    // Saved so unbind can still reach this child and clear its listener after target.tvTopValue
    // has been set to null.
    tvTopValueView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending. In ButterKnife the flag is shared by all such listeners, so a rapid tap on a
    // second child here can also be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight value texts forward to this same handler, passing the clicked view so the
        // target can tell which of them fired.
        target.onVolumeViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeftValue1, "field 'tvLeftValue1' and method 'onVolumeViewClick'");
    target.tvLeftValue1 = Utils.castView(view, R.id.tvLeftValue1, "field 'tvLeftValue1'", TextView.class);
    tvLeftValue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVolumeViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeftValue2, "field 'tvLeftValue2' and method 'onVolumeViewClick'");
    target.tvLeftValue2 = Utils.castView(view, R.id.tvLeftValue2, "field 'tvLeftValue2'", TextView.class);
    tvLeftValue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVolumeViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeftValue3, "field 'tvLeftValue3' and method 'onVolumeViewClick'");
    target.tvLeftValue3 = Utils.castView(view, R.id.tvLeftValue3, "field 'tvLeftValue3'", TextView.class);
    tvLeftValue3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVolumeViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightValue1, "field 'tvRightValue1' and method 'onVolumeViewClick'");
    target.tvRightValue1 = Utils.castView(view, R.id.tvRightValue1, "field 'tvRightValue1'", TextView.class);
    tvRightValue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVolumeViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightValue2, "field 'tvRightValue2' and method 'onVolumeViewClick'");
    target.tvRightValue2 = Utils.castView(view, R.id.tvRightValue2, "field 'tvRightValue2'", TextView.class);
    tvRightValue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVolumeViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightValue3, "field 'tvRightValue3' and method 'onVolumeViewClick'");
    target.tvRightValue3 = Utils.castView(view, R.id.tvRightValue3, "field 'tvRightValue3'", TextView.class);
    tvRightValue3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVolumeViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBottomValue, "field 'tvBottomValue' and method 'onVolumeViewClick'");
    target.tvBottomValue = Utils.castView(view, R.id.tvBottomValue, "field 'tvBottomValue'", TextView.class);
    tvBottomValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVolumeViewClick(clickedView);
      }
    });
    // These two texts are bound without a listener, so this binding keeps no reference to them and
    // unbind only nulls the target fields.
    target.tvForwardDes = Utils.findRequiredViewAsType(source, R.id.tvForwardDes, "field 'tvForwardDes'", TextView.class);
    target.tvPlayDes = Utils.findRequiredViewAsType(source, R.id.tvPlayDes, "field 'tvPlayDes'", TextView.class);
    // The high and low rows share handlers column by column: both name texts go to
    // onVoiceFilterTypeClick, both DB texts to onSoleClick and both Hz texts to onHzSet. Each of
    // those handlers therefore receives one of two views.
    view = Utils.findRequiredView(source, R.id.tvHighName, "field 'tvHighName' and method 'onVoiceFilterTypeClick'");
    target.tvHighName = Utils.castView(view, R.id.tvHighName, "field 'tvHighName'", TextView.class);
    tvHighNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVoiceFilterTypeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHighDB, "field 'tvHighDB' and method 'onSoleClick'");
    target.tvHighDB = Utils.castView(view, R.id.tvHighDB, "field 'tvHighDB'", TextView.class);
    tvHighDBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSoleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHighHz, "field 'tvHighHz' and method 'onHzSet'");
    target.tvHighHz = Utils.castView(view, R.id.tvHighHz, "field 'tvHighHz'", TextView.class);
    tvHighHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHzSet(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLowName, "field 'tvLowName' and method 'onVoiceFilterTypeClick'");
    target.tvLowName = Utils.castView(view, R.id.tvLowName, "field 'tvLowName'", TextView.class);
    tvLowNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVoiceFilterTypeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLowDB, "field 'tvLowDB' and method 'onSoleClick'");
    target.tvLowDB = Utils.castView(view, R.id.tvLowDB, "field 'tvLowDB'", TextView.class);
    tvLowDBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSoleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLowHz, "field 'tvLowHz' and method 'onHzSet'");
    target.tvLowHz = Utils.castView(view, R.id.tvLowHz, "field 'tvLowHz'", TextView.class);
    tvLowHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHzSet(clickedView);
      }
    });
    // From here on, the combination, forward, play and bugle children are stored without castView,
    // so the target fields accept the View exactly as found. No type check can fail for these;
    // only a missing id can.
    view = Utils.findRequiredView(source, R.id.tvLeftCombination, "field 'tvLeftCombination' and method 'onCombinationClick'");
    target.tvLeftCombination = view;
    tvLeftCombinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The three combination children share one handler, told apart only by the view passed in.
        target.onCombinationClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMidCombination, "field 'tvMidCombination' and method 'onCombinationClick'");
    target.tvMidCombination = view;
    tvMidCombinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCombinationClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightCombination, "field 'tvRightCombination' and method 'onCombinationClick'");
    target.tvRightCombination = view;
    tvRightCombinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCombinationClick(clickedView);
      }
    });
    // Forward and play share onForwardAndPlayClick, so that handler receives either of these two
    // views.
    view = Utils.findRequiredView(source, R.id.ivForward, "field 'ivForward' and method 'onForwardAndPlayClick'");
    target.ivForward = view;
    ivForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForwardAndPlayClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onForwardAndPlayClick'");
    target.ivPlay = view;
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForwardAndPlayClick(clickedView);
      }
    });
    // Eight bugle views, named for the same positions as the eight groups and eight value texts
    // (top, three left, three right, bottom), all forward to onBugleViewClick.
    view = Utils.findRequiredView(source, R.id.ivBugleTop, "field 'ivBugleTop' and method 'onBugleViewClick'");
    target.ivBugleTop = view;
    ivBugleTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBugleViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBugleLeft1, "field 'ivBugleLeft1' and method 'onBugleViewClick'");
    target.ivBugleLeft1 = view;
    ivBugleLeft1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBugleViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBugleLeft2, "field 'ivBugleLeft2' and method 'onBugleViewClick'");
    target.ivBugleLeft2 = view;
    ivBugleLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBugleViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBugleLeft3, "field 'ivBugleLeft3' and method 'onBugleViewClick'");
    target.ivBugleLeft3 = view;
    ivBugleLeft3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBugleViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBugleRight1, "field 'ivBugleRight1' and method 'onBugleViewClick'");
    target.ivBugleRight1 = view;
    ivBugleRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBugleViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBugleRight2, "field 'ivBugleRight2' and method 'onBugleViewClick'");
    target.ivBugleRight2 = view;
    ivBugleRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBugleViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBugleRight3, "field 'ivBugleRight3' and method 'onBugleViewClick'");
    target.ivBugleRight3 = view;
    ivBugleRight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBugleViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBugleBottom, "field 'ivBugleBottom' and method 'onBugleViewClick'");
    target.ivBugleBottom = view;
    ivBugleBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBugleViewClick(clickedView);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation. Otherwise
   * the fields and listeners set in the constructor would stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the rest of the method can still
    // null its children after this.target is gone.
    Plus916AisleView target = this.target;
    // Guards against a second call. After the first unbind, target is null, so calling again
    // throws IllegalStateException instead of failing later on the already-nulled child
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding is marked as unbound even if a later step in
    // this method throws.
    this.target = null;

    // Nulls all 37 child fields that the constructor set on the target, including those that never
    // got a listener, so the target no longer references any child found at construction.
    target.groupTop = null;
    target.groupLeft1 = null;
    target.groupLeft2 = null;
    target.groupLeft3 = null;
    target.groupRight1 = null;
    target.groupRight2 = null;
    target.groupRight3 = null;
    target.groupBottom = null;
    target.tvTopValue = null;
    target.tvLeftValue1 = null;
    target.tvLeftValue2 = null;
    target.tvLeftValue3 = null;
    target.tvRightValue1 = null;
    target.tvRightValue2 = null;
    target.tvRightValue3 = null;
    target.tvBottomValue = null;
    target.tvForwardDes = null;
    target.tvPlayDes = null;
    target.tvHighName = null;
    target.tvHighDB = null;
    target.tvHighHz = null;
    target.tvLowName = null;
    target.tvLowDB = null;
    target.tvLowHz = null;
    target.tvLeftCombination = null;
    target.tvMidCombination = null;
    target.tvRightCombination = null;
    target.ivForward = null;
    target.ivPlay = null;
    target.ivBugleTop = null;
    target.ivBugleLeft1 = null;
    target.ivBugleLeft2 = null;
    target.ivBugleLeft3 = null;
    target.ivBugleRight1 = null;
    target.ivBugleRight2 = null;
    target.ivBugleRight3 = null;
    target.ivBugleBottom = null;

    // Listeners are removed through the references held here, because the target's fields were
    // just nulled. Each listener captured the target when it was created, so a child left with its
    // listener could still call the view's handlers after unbind. Each saved reference is then
    // nulled as well.
    tvTopValueView.setOnClickListener(null);
    tvTopValueView = null;
    tvLeftValue1View.setOnClickListener(null);
    tvLeftValue1View = null;
    tvLeftValue2View.setOnClickListener(null);
    tvLeftValue2View = null;
    tvLeftValue3View.setOnClickListener(null);
    tvLeftValue3View = null;
    tvRightValue1View.setOnClickListener(null);
    tvRightValue1View = null;
    tvRightValue2View.setOnClickListener(null);
    tvRightValue2View = null;
    tvRightValue3View.setOnClickListener(null);
    tvRightValue3View = null;
    tvBottomValueView.setOnClickListener(null);
    tvBottomValueView = null;
    tvHighNameView.setOnClickListener(null);
    tvHighNameView = null;
    tvHighDBView.setOnClickListener(null);
    tvHighDBView = null;
    tvHighHzView.setOnClickListener(null);
    tvHighHzView = null;
    tvLowNameView.setOnClickListener(null);
    tvLowNameView = null;
    tvLowDBView.setOnClickListener(null);
    tvLowDBView = null;
    tvLowHzView.setOnClickListener(null);
    tvLowHzView = null;
    tvLeftCombinationView.setOnClickListener(null);
    tvLeftCombinationView = null;
    tvMidCombinationView.setOnClickListener(null);
    tvMidCombinationView = null;
    tvRightCombinationView.setOnClickListener(null);
    tvRightCombinationView = null;
    ivForwardView.setOnClickListener(null);
    ivForwardView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivBugleTopView.setOnClickListener(null);
    ivBugleTopView = null;
    ivBugleLeft1View.setOnClickListener(null);
    ivBugleLeft1View = null;
    ivBugleLeft2View.setOnClickListener(null);
    ivBugleLeft2View = null;
    ivBugleLeft3View.setOnClickListener(null);
    ivBugleLeft3View = null;
    ivBugleRight1View.setOnClickListener(null);
    ivBugleRight1View = null;
    ivBugleRight2View.setOnClickListener(null);
    ivBugleRight2View = null;
    ivBugleRight3View.setOnClickListener(null);
    ivBugleRight3View = null;
    ivBugleBottomView.setOnClickListener(null);
    ivBugleBottomView = null;
  }
}
