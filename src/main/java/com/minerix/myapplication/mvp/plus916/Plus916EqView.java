/*
 * Drives a 31-band graphic equalizer screen for eight output modes, each picked by one of eight
 * icons. initView fixes the default locale, then initView2 fetches the device model, registers for
 * EventBus events, inflates six pager pages, binds the band widgets, seeds defaults, wires
 * listeners and builds the frequency table; bands must be bound before anything reads them. A mode
 * click sets eqMode, loads that aisle's bean into the widgets and into EqConfig.settings, and
 * switches between a ten-band dual view and the full view. Band edits from seek bars or dialogs
 * re-parse the band's on-screen texts and send them through mEqPage.applyConfig. eqMode,
 * interacting, touchActive and gainOffset are shared by every listener, along with the static
 * EqConfig and EqSelection tables.
 */
package com.minerix.myapplication.mvp.plus916;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valratix.lib.utils.DevUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.adapter.MyEqAdapter;
import com.minerix.myapplication.bean.EqInfoBean;
import com.minerix.myapplication.databinding.DialogEqFreBinding;
import com.minerix.myapplication.databinding.DialogHzFreBinding;
import com.minerix.myapplication.model.AisleInfoBean;
import com.minerix.myapplication.view.EQ_View;
import com.minerix.myapplication.view.EqViewPager;
import com.minerix.myapplication.view.MVSNum_SeekBar;
import com.minerix.myapplication.view.MVSNum_SeekBar_EQ;
import com.minerix.myapplication.view.V_EQ_Item;

import app.device.control.EqTabPresenterImpl;
import app.control.aisle.EqTabPresenter;
import app.control.aisle.EqTabView;
import app.device.AppConstants;
import app.base.core.dialog.EqFreDialog;
import app.base.core.dialog.HzFreDialog;
import app.ui.dialog.StringListDialog;
import app.util.box.PositionChangedEvent;
import app.main.core.table.FrequencyTable;
import app.helper.AisleDataUtils;
import app.main.core.model.eq.config.EqConfig;
import app.main.core.model.eq.config.EqSelection;
import app.main.core.model.eq.EqState;
import app.alarm.Plus916DevManager;
import app.alarm.SparseStore;
import app.tire.util.LanguageUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Plus916EqView extends EqTabView {

    /**
     * Tag for the Log.d calls in the touch, gain and Q handlers.
     */
    private static final String TAG = ">>>>>";
    @BindView(R.id.tv_rate)
    public TextView mtvRate;
    @BindView(R.id.eq_init)
    public ImageView mEqInit;
    /**
     * Device model from the presenter, holding the aisle beans read by index 0..7; initView2 and
     * resetEqView refresh it.
     */
    public Plus916DevManager eqModel;

    /**
     * 0x63 means no band is highlighted yet; setSelectedBand and selectBandAndApply skip
     * un-highlighting while it holds that value, because it is past the end of bands.
     */
    public int selectedBandIndex = 0x63;
    /**
     * Mode 0..7: indexes EqConfig.settings.channels, maps to an aisle through getIndexFromMode and
     * to a byte through getCodeForIndex. Both the top and bottom icons set 0; 7 is reached only
     * through setModeFromIndex(5).
     */
    public int eqMode = 0;
    @BindView(R.id.eq_page)
    public EQ_View mEqPage;
    @BindView(R.id.viewpage)
    public EqViewPager mViewpage;
    /**
     * Six inflated scale pages; bindBandViews reads bands from them by position, so the order here
     * fixes which bands sit on which page.
     */
    public ArrayList<View> pages;
    /**
     * Last seek bar progress, 0..300. selectBandAndApply turns it into a gain as EQ_LEVEL_MIN +
     * gainOffset, e.g. 115 gives -150 + 115 = -35. loadEqFromBean also overwrites it while filling
     * the bars.
     */
    public int gainOffset;

    /**
     * Index i holds band number i + 1, which is the text put in eqNumText and later parsed back by
     * applyConfig callers.
     */
    public V_EQ_Item[] bands = new V_EQ_Item[31];
    public MyEqAdapter eqAdapter;

    @BindView(R.id.ivBugleTop)
    public ImageView mIvBugleTop;
    @BindView(R.id.ivBugleBottom)
    public ImageView mIvBugleBottom;
    @BindView(R.id.ivBugleLeft1)
    public ImageView mIvBugleLeft1;
    @BindView(R.id.ivBugleLeft2)
    public ImageView mIvBugleLeft2;
    @BindView(R.id.ivBugleLeft3)
    public ImageView mIvBugleLeft3;
    @BindView(R.id.ivBugleRight1)
    public ImageView mIvBugleRight1;
    @BindView(R.id.ivBugleRight2)
    public ImageView mIvBugleRight2;
    @BindView(R.id.ivBugleRight3)
    public ImageView mIvBugleRight3;

    /**
     * True while only bands 1..10 are shown; updatePageIndicator then lights dots 3 and 4 instead
     * of all six.
     */
    public boolean dualPageMode = false;
    // -1=未选时bugle未知, 0~2=pair1~3
    public int bugleSelection = -1;
    // true=刚点击bugle, false=用户触摸调节后
    public boolean interacting = false;
    /**
     * False while a finger is down or moving, true on release or when a band bar reports a change
     * not made by the user; passed to every applyConfig call.
     */
    public boolean touchActive;
    /**
     * Set after showEqInfo got a non-null bean; together with a top-icon click on a connected
     * device it lets applyPageMode skip setBuglePosition.
     */
    public boolean aisleLoaded = false;

    @BindView(R.id.img_page_1)
    public ImageView mImgPage1;
    @BindView(R.id.img_page_2)
    public ImageView mImgPage2;

    @BindView(R.id.img_page_3)
    public ImageView mImgPage3;
    @BindView(R.id.img_page_4)
    public ImageView mImgPage4;
    @BindView(R.id.img_page_5)
    public ImageView mImgPage5;
    @BindView(R.id.img_page_6)
    public ImageView mImgPage6;
    /**
     * Dial values for the hertz dialog: 19981 entries running from 20 to 20000 Hz in steps of 1,
     * filled at the end of initView2.
     */
    public float[] freqTable = new float[19981];
    /**
     * Counts bottom-icon clicks so resetHzValues runs on the first one alone.
     */
    public int bottomClickCount = 0;

    /**
     * Order matters: eqModel is read by initEqDefaults, pages must exist before bindBandViews, and
     * bands must be bound before defaults, listeners and labels touch them. The isRegistered check
     * keeps a second call from registering twice, which EventBus rejects with an exception.
     */
    public final void initView2() {
        eqModel = getPresenter().getDeviceModel();

        //不同界面字体调整
        if (!LanguageUtils.isPrimaryLanguage(DevUtils.getContext())) {
            if (!LanguageUtils.isSecondaryLanguage(DevUtils.getContext())) {
                mtvRate.setTextSize(6);
            }
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initPagerViews();
        bindBandViews();
        initEqDefaults();
        setupBandListeners();
        initBandLabels();
        // freqTable[i] = i + 20, so index 0 is 20 Hz and index 19980 is 20000 Hz; showHzDialog
        // maps progress straight onto these indices.
        for (int i = 0; i <= 19980; i++) {
            freqTable[i] = i + 20;
        }
    }

    public final void initPagerViews() {
        // Pages are inflated without a parent; the adapter attaches them. The change listener
        // keeps the page dots and the scroll lock in step with the current page.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        pages = new ArrayList<>();
        pages.add(inflater.inflate(R.layout.item_eq_scale_1, null));
        pages.add(inflater.inflate(R.layout.item_eq_scale_2, null));
        pages.add(inflater.inflate(R.layout.item_eq_scale_3, null));
        pages.add(inflater.inflate(R.layout.item_eq_scale_4, null));
        pages.add(inflater.inflate(R.layout.item_eq_scale_5, null));
        pages.add(inflater.inflate(R.layout.item_eq_scale_6, null));

        eqAdapter = new MyEqAdapter(pages);
        mViewpage.setAdapter(eqAdapter);
        mViewpage.setOnPageChangeListener(new EqPageChangeListener());
        mViewpage.setCurrentItem(0);
    }

    /**
     * Pages one to five carry six bands each (bands 1..30) and page six carries band 31, filling
     * all 31 slots.
     */
    public final void bindBandViews() {
        View page1 = pages.get(0);
        bands[0] = page1.findViewById(R.id.eq_1);
        bands[1] = page1.findViewById(R.id.eq_2);
        bands[2] = page1.findViewById(R.id.eq_3);
        bands[3] = page1.findViewById(R.id.eq_4);
        bands[4] = page1.findViewById(R.id.eq_5);
        bands[5] = page1.findViewById(R.id.eq_6);
        View page2 = pages.get(1);
        bands[6] = page2.findViewById(R.id.eq_7);
        bands[7] = page2.findViewById(R.id.eq_8);
        bands[8] = page2.findViewById(R.id.eq_9);
        bands[9] = page2.findViewById(R.id.eq_10);
        bands[10] = page2.findViewById(R.id.eq_11);
        bands[11] = page2.findViewById(R.id.eq_12);
        View page3 = pages.get(2);
        bands[12] = page3.findViewById(R.id.eq_13);
        bands[13] = page3.findViewById(R.id.eq_14);
        bands[14] = page3.findViewById(R.id.eq_15);
        bands[15] = page3.findViewById(R.id.eq_16);
        bands[16] = page3.findViewById(R.id.eq_17);
        bands[17] = page3.findViewById(R.id.eq_18);
        View page4 = pages.get(3);
        bands[18] = page4.findViewById(R.id.eq_19);
        bands[19] = page4.findViewById(R.id.eq_20);
        bands[20] = page4.findViewById(R.id.eq_21);
        bands[21] = page4.findViewById(R.id.eq_22);
        bands[22] = page4.findViewById(R.id.eq_23);
        bands[23] = page4.findViewById(R.id.eq_24);
        View page5 = pages.get(4);
        bands[24] = page5.findViewById(R.id.eq_25);
        bands[25] = page5.findViewById(R.id.eq_26);
        bands[26] = page5.findViewById(R.id.eq_27);
        bands[27] = page5.findViewById(R.id.eq_28);
        bands[28] = page5.findViewById(R.id.eq_29);
        bands[29] = page5.findViewById(R.id.eq_30);
        View page6 = pages.get(5);
        bands[30] = page6.findViewById(R.id.eq_31);
    }

    /**
     * Sets the static limits (31 bands, level floor -150) and puts every band at progress 150,
     * which formatGain shows as 0.0dB, with Q "1.410".
     */
    public final void initEqDefaults() {
        EqConfig.macMode.EQ.Max_EQ = 31;
        EqConfig.macMode.LinkMOde = 1;
        EqConfig.macMode.EQ.EQ_LEVEL_MIN = -150;
        for (int i = 0; i < 31; i++) {
            bands[i].seekBar.setProgress(150);
            bands[i].hzText.setText(AppConstants.thirdOctaveFrequencies[i] + "Hz");
            bands[i].qText.setText("1.410");
        }
        // Seeds hertz values for aisles 0..7, positions 2..32, with position j taking
        // bandFrequencies[j - 2]. valueAt reads by position in the SparseArray, not by key.
        for (int z = 0; z <= 7; z++) {
            for (int j = 2; j <= 32; j++) {
                // Returns from the whole method, not just this aisle, at the first missing entry
                // or the first one already holding an initial hertz, so every later aisle and
                // position is left as it is.
                if (eqModel.getAisleInfos().get(z).getEqInfos().valueAt(j) == null) {
                    return;
                }
                if (eqModel.getAisleInfos().get(z).getEqInfos().valueAt(j).isHasInitHzValue()) {
                    return;
                }
                eqModel.getAisleInfos().get(z).getEqInfos().valueAt(j).setHzValue((short) (FrequencyTable.bandFrequencies[j - 2]));
            }
        }
    }

    /**
     * Writes the third-octave labels and the 1-based numbers that applyBandToEq parses, then wires
     * the mode icons.
     */
    public final void initBandLabels() {
        for (int i = 0; i < 31; i++) {
            bands[i].hzText.setText(AppConstants.thirdOctaveFrequencies[i] + "Hz");
            bands[i].eqNumText.setText((i + 1) + "");
        }
        setupBugleClicks();
    }

    /**
     * Each of the eight handlers selects its own icon, clears the other seven, sets eqMode and
     * interacting, reloads the aisle and sets the page mode. Top and bottom both pick mode 0 with
     * the dual ten-band view; the six side icons pick modes 1..6 with the full view and light dot
     * 1.
     */
    public final void setupBugleClicks() {
        mIvBugleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvBugleTop.setSelected(true);
                mIvBugleLeft1.setSelected(false);
                mIvBugleLeft2.setSelected(false);
                mIvBugleLeft3.setSelected(false);
                mIvBugleRight1.setSelected(false);
                mIvBugleRight2.setSelected(false);
                mIvBugleRight3.setSelected(false);
                mIvBugleBottom.setSelected(false);
                eqMode = 0;
                interacting = true;
                // The bean is loaded before applyPageMode here; with fromManualClick true a
                // loaded, connected device skips setBuglePosition.
                loadEqFromBean(false);
                applyPageMode(true, true);
                mViewpage.setCurrentItem(0);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_white);
            }
        });
        mIvBugleLeft1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvBugleTop.setSelected(false);
                mIvBugleLeft1.setSelected(true);
                mIvBugleLeft2.setSelected(false);
                mIvBugleLeft3.setSelected(false);
                mIvBugleRight1.setSelected(false);
                mIvBugleRight2.setSelected(false);
                mIvBugleRight3.setSelected(false);
                mIvBugleBottom.setSelected(false);
                eqMode = 1;
                interacting = true;
                // Side icons switch to the full view before loading, because applyPageMode
                // rewrites the first ten hertz labels and loadEqFromBean then replaces any that
                // differ from the bean.
                mViewpage.setCurrentItem(0);
                applyPageMode(false, false);
                loadEqFromBean(false);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);
            }
        });
        mIvBugleLeft2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvBugleTop.setSelected(false);
                mIvBugleLeft1.setSelected(false);
                mIvBugleLeft2.setSelected(true);
                mIvBugleLeft3.setSelected(false);
                mIvBugleRight1.setSelected(false);
                mIvBugleRight2.setSelected(false);
                mIvBugleRight3.setSelected(false);
                mIvBugleBottom.setSelected(false);
                eqMode = 2;
                interacting = true;
                mViewpage.setCurrentItem(0);
                applyPageMode(false, false);
                loadEqFromBean(false);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);
            }
        });
        mIvBugleLeft3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvBugleTop.setSelected(false);
                mIvBugleLeft1.setSelected(false);
                mIvBugleLeft2.setSelected(false);
                mIvBugleLeft3.setSelected(true);
                mIvBugleRight1.setSelected(false);
                mIvBugleRight2.setSelected(false);
                mIvBugleRight3.setSelected(false);
                mIvBugleBottom.setSelected(false);
                eqMode = 3;
                interacting = true;
                mViewpage.setCurrentItem(0);
                applyPageMode(false, false);
                loadEqFromBean(false);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);
            }
        });
        mIvBugleRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvBugleTop.setSelected(false);
                mIvBugleLeft1.setSelected(false);
                mIvBugleLeft2.setSelected(false);
                mIvBugleLeft3.setSelected(false);
                mIvBugleRight1.setSelected(true);
                mIvBugleRight2.setSelected(false);
                mIvBugleRight3.setSelected(false);
                mIvBugleBottom.setSelected(false);
                eqMode = 4;
                interacting = true;
                mViewpage.setCurrentItem(0);
                applyPageMode(false, false);
                loadEqFromBean(false);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);
            }
        });
        mIvBugleRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvBugleTop.setSelected(false);
                mIvBugleLeft1.setSelected(false);
                mIvBugleLeft2.setSelected(false);
                mIvBugleLeft3.setSelected(false);
                mIvBugleRight1.setSelected(false);
                mIvBugleRight2.setSelected(true);
                mIvBugleRight3.setSelected(false);
                mIvBugleBottom.setSelected(false);
                eqMode = 5;
                interacting = true;
                mViewpage.setCurrentItem(0);
                applyPageMode(false, false);
                loadEqFromBean(false);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);

            }
        });
        mIvBugleRight3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvBugleTop.setSelected(false);
                mIvBugleLeft1.setSelected(false);
                mIvBugleLeft2.setSelected(false);
                mIvBugleLeft3.setSelected(false);
                mIvBugleRight1.setSelected(false);
                mIvBugleRight2.setSelected(false);
                mIvBugleRight3.setSelected(true);
                mIvBugleBottom.setSelected(false);
                eqMode = 6;
                interacting = true;
                mViewpage.setCurrentItem(0);
                applyPageMode(false, false);
                loadEqFromBean(false);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);

            }
        });

        mIvBugleBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvBugleTop.setSelected(false);
                mIvBugleLeft1.setSelected(false);
                mIvBugleLeft2.setSelected(false);
                mIvBugleLeft3.setSelected(false);
                mIvBugleRight1.setSelected(false);
                mIvBugleRight2.setSelected(false);
                mIvBugleRight3.setSelected(false);
                mIvBugleBottom.setSelected(true);
                eqMode = 0;
                interacting = true;
                mViewpage.setCurrentItem(0);
                bottomClickCount++;
                // Only the first bottom click resets the hertz of aisle 5 at positions 2..11 to
                // bandFrequencies; later clicks keep them. This includes the click made by
                // performClick from resetEqView or the timer. Aisle 5 is the one getIndexFromMode
                // maps mode 7 to.
                if (bottomClickCount == 1) {
                    resetHzValues();
                }
                loadEqFromBean(false);
                // fromManualClick is false, so setBuglePosition is sent even after data has
                // loaded.
                applyPageMode(true, false);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_white);
            }
        });
    }

    /**
     * Replays a mode click after a reset so the widgets reload from the beans: mode 0 clicks
     * bottom, mode 7 clicks top (which then sets eqMode to 0), and other modes click nothing.
     */
    public final void triggerDefaultBugle() {
        if (eqMode == 0) {
            mIvBugleBottom.performClick();
        } else if (eqMode == 7) {
            mIvBugleTop.performClick();
        }
    }

    public final void setupBandListeners() {
        for (int i = 0; i < 31; i++) {
            // Captured copy of the loop index so each anonymous listener keeps its own band.
            int finalI = i;
            bands[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBandAndApply(finalI);
                }
            });
            // Range 0..300 centred on 150; formatGain maps it to -15.0..+15.0 dB. The tag lets the
            // change listener tell EqSelection which band moved.
            bands[i].seekBar.setProgressMax(300);
            bands[i].seekBar.setProgress(150);
            bands[i].seekBar.setTag(i);
            bands[i].seekBar.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch counts as a user adjustment, so the flag set by a mode click is
                    // cleared.
                    interacting = false;
                    Log.d(TAG, "onTouch: " + event.getAction());
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchActive = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchActive = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            touchActive = true;
                            selectBandAndApply(finalI);
                            break;
                    }
                    // Returning false leaves the event to the seek bar, so dragging still works.
                    return false;
                }
            });
            bands[i].seekBar.setOnSeekBarChangeListener(new MVSNum_SeekBar_EQ.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(MVSNum_SeekBar_EQ seekBar, int progress, boolean fromUser) {
                    // Set before selectBandAndApply, which writes the gain into the band at this
                    // index.
                    EqSelection.selectedBand = (int) seekBar.getTag();
                    // The dB text is updated first because selectBandAndApply parses it into the
                    // value it sends.
                    bands[finalI].dbText.setText(formatGain(progress));
                    gainOffset = progress;
                    // User drags clear interacting; changes made from code, as in loadEqFromBean
                    // or resetEqToDefaults, mark touchActive true instead.
                    if (fromUser) {
                        interacting = false;
                    } else {
                        touchActive = true;
                    }
                    selectBandAndApply(finalI);
                }
            });
            bands[i].dbText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGainDialog(finalI);
                    setSelectedBand(finalI);
                }
            });
            bands[i].hzText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHzDialog(finalI);
                    setSelectedBand(finalI);
                }
            });
            bands[i].qText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBwDialog(finalI);
                    setSelectedBand(finalI);
                }
            });
        }
        // List positions: 0 confirms the reset, 1 cancels.
        final List<String> data = new ArrayList<>();
        data.add(fragment.getResources().getString(R.string.str_confire_ok));
        data.add(fragment.getResources().getString(R.string.string_cancel));
        mEqInit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StringListDialog(fragment.getActivity(), data) {
                    @Override
                    public void onItemSelected(int position, String str) {
                        // Confirming resets every band and the channel defaults, then replays the
                        // mode click.
                        if (position == 0) {
                            resetEqToDefaults();
                            this.dismiss();
                        }
                        if (position == 1) {
                            this.dismiss();
                        }
                    }
                }.showDialog(true);
            }
        });
    }

    /**
     * Sends one band as shown on screen for the current mode, without changing the highlight or
     * the gain in EqConfig; the hertz and Q dialogs call it.
     */
    public final void applyBandToEq(final int bandIndex) {
        // The band is rebuilt from its on-screen texts, so they must stay parseable. eqNumText is
        // the 1-based band number. Q "1.410" becomes 141 hundredths, rounded to the nearest.
        // Gain "-3.5dB" becomes -35 tenths, and "1250Hz" becomes 1250.
        mEqPage.applyConfig(
                EqConfig.settings.channels[eqMode], eqModel, getIndexFromMode(eqMode),
                Integer.parseInt(bands[bandIndex].eqNumText.getText().toString()),
                (short) Math.round(Double.parseDouble(bands[bandIndex].qText.getText().toString()) * 100),
                (short) (10 * Double.parseDouble(stripUnit(bands[bandIndex].dbText.getText().toString()))),
                (short) Integer.parseInt(stripUnit(bands[bandIndex].hzText.getText().toString())),
                getCodeForIndex(eqMode), false, bugleSelection, touchActive, bands[bandIndex].qText.getText().toString(), interacting);
    }

    /**
     * Hertz dialog: the dial runs over freqTable indices, each change rewrites the band label and
     * EqConfig frequency and sends the band, and releasing the dial sends it once more.
     */
    public final void showHzDialog(final int bandIndex) {
        HzFreDialog dialog = new HzFreDialog(getActivity());
        dialog.show();
        ((DialogHzFreBinding)dialog.binding).tvTitle.setText(R.string.str_set_hz);
        ((DialogHzFreBinding)dialog.binding). seekBar.setScaleValues(new String[]{"20K Hz", "", "", "", "", "", "", "", "", "", "20 Hz"});
        ((DialogHzFreBinding)dialog.binding). seekBar.setMax(freqTable.length);
        ((DialogHzFreBinding)dialog.binding). seekBar.setDelayUnit(5);
        ((DialogHzFreBinding)dialog.binding). seekBar.setTextUnit("Hz");
        ((DialogHzFreBinding)dialog.binding). seekBar.setFreqArray(freqTable);
        ((DialogHzFreBinding)dialog.binding). seekBar.setFirstClick(true);
        ((DialogHzFreBinding)dialog.binding). seekBar.setmText(bands[bandIndex].hzText.getText().toString());
        // Start position: "1250Hz" becomes 1250 and matches index 1230. Below 20 Hz, e.g. 16, the
        // first entry is already larger, so num is -1 and is clamped to 0. Above 20000 Hz no entry
        // stops the loop and num ends at 0.
        int num=0;
        String amount=Plus916EqView.this.bands[bandIndex].hzText.getText().toString();
        // Strips "Hz" and any other non-digits; a label with no digits leaves an empty string,
        // which parseInt rejects.
        amount = extractDigits(amount);
        int intValue = Integer.parseInt(amount);
        // 找到不大于当前频率的最近刻度
        for (int i = 0; i < freqTable.length; i++) {
            if (intValue-(int)freqTable[i] == 0) {
                num=i;
                break;
            }else if(intValue-(int)freqTable[i] < 0){
                num=i-1;
                break;
            }
            num=0;
        }
        int mnum=num>=0?num:0;
        ((DialogHzFreBinding)dialog.binding). seekBar.setProgress(mnum);
        ((DialogHzFreBinding)dialog.binding).  seekBar.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                interacting = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchActive = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchActive = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        touchActive = true;
                        applyBandToEq(bandIndex);
                        break;
                }
                return false;
            }
        });
        ((DialogHzFreBinding)dialog.binding). seekBar.setOnSeekBarChangeListener(new MVSNum_SeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(MVSNum_SeekBar seekBar, int progress, boolean fromUser) {
                // The dial's maximum is set to freqTable.length, one past the last index, so
                // progress 19981 is clamped to 19980, i.e. 20000 Hz.
                if(progress>=freqTable.length-1){
                    progress=freqTable.length-1;
                }
                // Locale.ENGLISH keeps plain ASCII digits so stripUnit and parseInt can read the
                // label back in applyBandToEq.
                bands[bandIndex].hzText.setText(String.format(Locale.ENGLISH, "%dHz", (int)freqTable[progress]));
                EqConfig.settings.channels[eqMode].bands[bandIndex].frequency= (int)freqTable[progress];
                if (fromUser) {
                    interacting = false;
                }
                applyBandToEq(bandIndex);
            }
        });
    }

    /**
     * Q dialog: each change turns the inverted progress back into a table index, shows that entry
     * as the Q text, stores the index in EqConfig and sends the band.
     */
    public final void showBwDialog(final int bandIndex) {


        EqFreDialog dialog = new EqFreDialog(getActivity());
        dialog.show();
        ((DialogEqFreBinding) dialog.binding).tvTitle.setText(R.string.str_dialog_q_data);
        ((DialogEqFreBinding) dialog.binding).seekBar.setScaleValues(new String[]{"10", "", "", "", "", "", "", "", "", "", "0.4"});
        ((DialogEqFreBinding) dialog.binding).seekBar.setDelayUnit(6);
        ((DialogEqFreBinding) dialog.binding).seekBar.setProgressMax(295);
        ((DialogEqFreBinding) dialog.binding).seekBar.setmText(bands[bandIndex].qText.getText().toString());
        // The BW bar runs inverted: progress = 295 - table index, so index 295 sits at progress 0
        // and index 0 at 295. The current text is first turned into hundredths, e.g. "1.410"
        // becomes 141.
        int UseBWValue = 295 - AisleDataUtils.indexOfNearestGain((short) Math.round(Double.valueOf(bands[bandIndex].qText.getText().toString()) * 100));
        ((DialogEqFreBinding) dialog.binding).seekBar.setProgress(UseBWValue);
        ((DialogEqFreBinding) dialog.binding).seekBar.setTextUnit("BW");
        ((DialogEqFreBinding) dialog.binding).seekBar.setFirstClick(true);
        ((DialogEqFreBinding) dialog.binding).seekBar.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                interacting = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchActive = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchActive = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        touchActive = true;
                        applyBandToEq(bandIndex);
                        break;
                }
                return false;
            }
        });
        ((DialogEqFreBinding) dialog.binding).seekBar.setOnSeekBarChangeListener(new MVSNum_SeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(MVSNum_SeekBar seekBar, int progress, boolean fromUser) {
                // For example progress 0 gives index 295 and progress 295 gives index 0; the index
                // is stored as qIndex and the formatted entry becomes the text that applyBandToEq
                // parses.
                bands[bandIndex].qText.setText(AisleDataUtils.formatClampedTableEntry(295 - progress));
                Log.d(TAG, "onProgressChanged: " + AisleDataUtils.formatClampedTableEntry(295 - progress));
                EqConfig.settings.channels[eqMode].bands[bandIndex].qIndex = 295 - progress;
                if (fromUser) {
                    interacting = false;
                }
                applyBandToEq(bandIndex);
            }
        });
    }

    /**
     * Moves the orange highlight from the previous band to this one without sending anything to
     * the device; used when a band's text opens a dialog.
     */
    public final void setSelectedBand(int bandIndex) {
        if (selectedBandIndex != 0x63) {
            bands[selectedBandIndex].hzText.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteFFFFFF));
            bands[selectedBandIndex].dbText.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteFFFFFF));
            bands[selectedBandIndex].eqNumText.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteFFFFFF));
            bands[selectedBandIndex].qText.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteFFFFFF));
            bands[selectedBandIndex].circleImage.setBackgroundResource(R.drawable.shape_circle_grey);
        }
        selectedBandIndex = bandIndex;
        bands[selectedBandIndex].hzText.setTextColor(getActivity().getResources().getColor(R.color.colorOrangeF05A24));
        bands[selectedBandIndex].dbText.setTextColor(getActivity().getResources().getColor(R.color.colorOrangeF05A24));
        bands[selectedBandIndex].eqNumText.setTextColor(getActivity().getResources().getColor(R.color.colorOrangeF05A24));
        bands[selectedBandIndex].qText.setTextColor(getActivity().getResources().getColor(R.color.colorOrangeF05A24));
        bands[selectedBandIndex].circleImage.setBackgroundResource(R.drawable.shape_circle_orange);
    }

    /**
     * Gain dialog: it starts at the band bar's progress (0..300) and copies each change onto that
     * bar, so both stay at the same position. Releasing the dial selects and sends the band.
     */
    public final void showGainDialog(final int bandIndex) {
        EqFreDialog dialog = new EqFreDialog(getActivity());
        dialog.show();
        ((DialogEqFreBinding) dialog.binding).tvTitle.setText(R.string.str_set_fre);
        ((DialogEqFreBinding) dialog.binding).seekBar.setScaleValues(new String[]{"+15", "", "", "", "", "", "", "", "", "", "-15"});
        ((DialogEqFreBinding) dialog.binding).seekBar.setDelayUnit(4);
        ((DialogEqFreBinding) dialog.binding).seekBar.setProgress(bands[bandIndex].seekBar.getProgress());
        ((DialogEqFreBinding) dialog.binding).seekBar.setmText(bands[bandIndex].dbText.getText().toString());
        ((DialogEqFreBinding) dialog.binding).seekBar.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                interacting = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchActive = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchActive = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        touchActive = true;
                        selectBandAndApply(bandIndex);
                        break;
                }
                return false;
            }
        });
        ((DialogEqFreBinding) dialog.binding).seekBar.setOnSeekBarChangeListener(new MVSNum_SeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(MVSNum_SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    interacting = false;
                }
                // The band bar's own listener owns the dB text, gainOffset and sending, so the
                // dialog only moves it.
                bands[bandIndex].seekBar.setProgress(progress);
            }
        });
    }

    /**
     * Loads the current mode's aisle bean into the bars, labels, graph and EqConfig channel. With
     * isUpdateNoChange in mode 0 it starts the 20 ms timer instead, whose finish clicks the bottom
     * icon and so reloads through loadEqFromBean(false).
     */
    public final void loadEqFromBean(boolean isUpdateNoChange) {
        if (isUpdateNoChange && this.eqMode == 0) {
            autoBugleTimer.start();
            return;
        }
        AisleInfoBean aisleInfoBean = eqModel.getAisleInfos().get(getIndexFromMode(this.eqMode));
        SparseArray<EqInfoBean> eqInfos = aisleInfoBean.getEqInfos();
        EqState band2eqState = new EqState();
        // Bean keys 2..32 hold bands 0..30; get(i) looks up by key, unlike the positional valueAt
        // used in initEqDefaults.
        for (int i = 2; i <= 32; i++) {
            EqInfoBean eqBean = eqInfos.get(i);
            band2eqState.bands[i - 2].frequency = eqBean.getHzValue();
            band2eqState.bands[i - 2].gain = eqBean.getGainValue();
            band2eqState.bands[i - 2].qIndex = AisleDataUtils.indexOfNearestGain(eqBean.getqValue());
            band2eqState.bands[i - 2].qValue = eqBean.getqValue();
            band2eqState.bands[i - 2].qValueShow = eqBean.getqValueShow();
            band2eqState.bands[i - 2].type = eqBean.getType();
        }
        band2eqState.hpfFreq = aisleInfoBean.getHighHz();
        band2eqState.hpfType = aisleInfoBean.getHighSmoothingTypeIndex();
        band2eqState.hpfSlope = aisleInfoBean.getHighSlopeIndex();
        band2eqState.lpfFreq = aisleInfoBean.getLowHz();
        band2eqState.lpfType = aisleInfoBean.getLowSmoothingTypeIndex();
        band2eqState.lpfSlope = aisleInfoBean.getLowSlopeIndex();
        for (int i2 = 0; i2 < 31; i2++) {
            // Gain to bar progress: gain -35 gives -35 - (-150) = 115, shown by formatGain as
            // "-3.5dB". The bar is set only when its progress differs.
            gainOffset = band2eqState.bands[i2].gain - EqConfig.macMode.EQ.EQ_LEVEL_MIN;
            if (gainOffset != bands[i2].seekBar.getProgress()) {
                bands[i2].seekBar.setProgress(gainOffset);
            }
            if (isUpdateNoChange) {
                // On a device update only the band at getEqIndex() - 2 gets a new Q text, e.g.
                // qValue 141 becomes "1.41" + "0" = "1.410".
                int index = eqModel.getEqIndex() - 2;
                if (index == i2) {
                    bands[i2].qText.setText(String.valueOf(band2eqState.bands[i2].qValue / 100.0) + "0");
                }
            } else {//直接更新数据
                // Net result: when qValueShow prints as "1.410" the text comes from qValue (141
                // gives "1.410"); any other qValueShow string is shown as printed, because the
                // last check overwrites whatever the if/else chose.
                String str1 = String.valueOf(band2eqState.bands[i2].qValueShow);
                String str2 = String.valueOf(band2eqState.bands[i2].qValue / 100.0) + "0";
                if (!TextUtils.equals(str1, str2)) {
                    bands[i2].qText.setText(str2);
                } else if (( (str1.length() - (str1.indexOf(".") + 1)) == 2)) {
                    bands[i2].qText.setText(str1 + "0");
                } else {
                    bands[i2].qText.setText(str1);
                }
                if (!TextUtils.equals(str1, "1.410")) {
                    bands[i2].qText.setText(str1);
                }
            }
            boolean z = TextUtils.equals(bands[i2].hzText.getText().toString(), band2eqState.bands[i2].frequency + "Hz");
            if (!z) {
                bands[i2].hzText.setText(band2eqState.bands[i2].frequency + "Hz");
            }
        }
        // The graph is drawn from the collected state before EqConfig is updated from it.
        mEqPage.applyState(band2eqState);
        // Copies gain, frequency, Q index and displayed Q into the current mode's channel so later
        // band edits start from the loaded values.
        for (int i3 = 0; i3 < 31; i3++) {
            EqConfig.settings.channels[eqMode].bands[i3].gain = band2eqState.bands[i3].gain;
            EqConfig.settings.channels[eqMode].bands[i3].frequency = band2eqState.bands[i3].frequency;
            EqConfig.settings.channels[eqMode].bands[i3].qIndex = band2eqState.bands[i3].qIndex;
            EqConfig.settings.channels[eqMode].bands[i3].qValueShow = band2eqState.bands[i3].qValueShow;
        }
        EqConfig.settings.channels[eqMode].hpfFreq = aisleInfoBean.getHighHz();
        EqConfig.settings.channels[eqMode].hpfType = aisleInfoBean.getHighSmoothingTypeIndex();
        EqConfig.settings.channels[eqMode].hpfSlope = aisleInfoBean.getHighSlopeIndex();
        EqConfig.settings.channels[eqMode].lpfFreq = aisleInfoBean.getLowHz();
        EqConfig.settings.channels[eqMode].lpfType = aisleInfoBean.getLowSmoothingTypeIndex();
        EqConfig.settings.channels[eqMode].lpfSlope = aisleInfoBean.getLowSlopeIndex();
    }

    /**
     * progress to dB: -(150 - progress) / 10, so 115 gives "-3.5dB", 150 gives "0.0dB" and 300
     * gives "15.0dB". DecimalFormat uses the default locale, which initView sets to US so the
     * decimal point stays a dot for Double.parseDouble.
     */
    public final String formatGain(int progress) {
        double v = 0.00;
        v = v - (double) ((150 - progress) / 10.0);
        Log.d(TAG, "ChangeGainValume: " + v + "num" + progress);
        return new DecimalFormat("0.0").format(v) + "dB";
    }

    /**
     * Puts every band widget back to 0 dB, Q "1.410" and the third-octave labels, then rewrites
     * the channel defaults and sends a reset. interacting is set first so the following sends
     * carry it.
     */
    public final void resetEqToDefaults() {
        EqConfig.macMode.EQ.Max_EQ = 31;
        EqConfig.macMode.LinkMOde = 1;
        EqConfig.macMode.EQ.EQ_LEVEL_MIN = -150;
        interacting = true;
        for (int i = 0; i < 31; i++) {
            bands[i].seekBar.setProgress(150);
            bands[i].hzText.setText(AppConstants.thirdOctaveFrequencies[i] + "Hz");
            bands[i].qText.setText("1.410");
        }
        // Modes 0 and 7 reset only their first ten bands, from AppConstants.bandFrequencies; other
        // modes reset all 31 from FrequencyTable.bandFrequencies. Every reset band gets qIndex
        // 200.
        if (this.eqMode == 0 || this.eqMode == 7) {
            for (int i = 0; i < 10; i++) {
                EqConfig.settings.channels[eqMode].bands[i].gain = 0;
                EqConfig.settings.channels[eqMode].bands[i].frequency = AppConstants.bandFrequencies[i];
                EqConfig.settings.channels[eqMode].bands[i].qIndex = 200;
            }
        } else {
            for (int i = 0; i < 31; i++) {
                EqConfig.settings.channels[eqMode].bands[i].gain = 0;
                EqConfig.settings.channels[eqMode].bands[i].frequency = FrequencyTable.bandFrequencies[i];
                EqConfig.settings.channels[eqMode].bands[i].qIndex = 200;
            }
        }
        // Band number 2 with zero Q, gain and hertz plus the true flag and a null Q text marks
        // this call as the reset, unlike the band sends that pass false.
        mEqPage.applyConfig(
                EqConfig.settings.channels[this.eqMode],
                eqModel,
                getIndexFromMode(this.eqMode),
                2,
                (short) 0,
                (short) 0,
                (short) 0,
                getCodeForIndex(this.eqMode),
                true, bugleSelection, touchActive, null,interacting
        );
        triggerDefaultBugle();
    }

    /**
     * Writes bandFrequencies[0..9] into positions 2..11 of aisle 5; valueAt reads by position, so
     * it depends on the SparseArray's order.
     */
    public final void resetHzValues() {
        SparseArray<EqInfoBean> eqInfos = eqModel.getAisleInfos().get(5).getEqInfos();
        for (int i = 2; i <= 11; i++) {
            eqInfos.valueAt(i).setHzValue((short) (AppConstants.bandFrequencies[i - 2]));
        }
    }

    /**
     * In dual mode only dots 3 and 4 stand for pages 0 and 1. In full mode dot position + 1 turns
     * white and the rest grey; any position from 5 up lights dot 6.
     */
    public final void updatePageIndicator(int position) {
        if (dualPageMode) {
            if (position == 0) {
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);
            } else if (position == 1) {
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_white);
            }
        } else {
            if (position == 0) {
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage2.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage5.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage6.setBackgroundResource(R.drawable.shape_circle_grey);
            } else if (position == 1) {
                mImgPage2.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage5.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage6.setBackgroundResource(R.drawable.shape_circle_grey);
            } else if (position == 2) {
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage2.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage5.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage6.setBackgroundResource(R.drawable.shape_circle_grey);
            } else if (position == 3) {
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage2.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage5.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage6.setBackgroundResource(R.drawable.shape_circle_grey);
            } else if (position == 4) {
                mImgPage5.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage2.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage6.setBackgroundResource(R.drawable.shape_circle_grey);
            } else {
                mImgPage6.setBackgroundResource(R.drawable.shape_circle_white);
                mImgPage1.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage2.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage3.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage4.setBackgroundResource(R.drawable.shape_circle_grey);
                mImgPage5.setBackgroundResource(R.drawable.shape_circle_grey);
            }
        }
    }

    /**
     * Drops the two-letter unit: "1250Hz" gives "1250" and "-3.5dB" gives "-3.5". A string shorter
     * than two characters throws StringIndexOutOfBoundsException.
     */
    public final String stripUnit(String str) {
        return str.substring(0, str.length() - 2);
    }

    /**
     * Fixed byte per mode passed to applyConfig; mode 7 and any other value give 0.
     */
    public final byte getCodeForIndex(int modeIndex) {
        int targetCode;
        switch (modeIndex) {
            case 0:
                targetCode = 20;
                break;
            case 1:
                targetCode = 17;
                break;
            case 2:
                targetCode = 23;
                break;
            case 3:
                targetCode = 19;
                break;
            case 4:
                targetCode = 16;
                break;
            case 5:
                targetCode = 22;
                break;
            case 6:
                targetCode = 18;
                break;
            default:
                targetCode = 0;
                break;
        }
        return (byte) targetCode;
    }

    /**
     * Mode to aisle index; setModeFromIndex is its exact inverse for 0..7, and unknown modes fall
     * back to aisle 0.
     */
    public final int getIndexFromMode(int mode) {
        switch (mode) {
            case 0:
                return 4;
            case 1:
                return 1;
            case 2:
                return 7;
            case 3:
                return 3;
            case 4:
                return 0;
            case 5:
                return 6;
            case 6:
                return 2;
            case 7:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Keeps digits only, e.g. "1250Hz" gives "1250".
     */
    public static String extractDigits(String s) {
        // 匹配所有非数字字符并替换为空字符串
        Pattern p = Pattern.compile("[^0-9]");
        java.util.regex.Matcher m = p.matcher(s);
        return m.replaceAll("").trim();
    }
    /**
     * Delivered on the main thread, so the icon states can be changed directly; re-reads the
     * active mode and pair from the device model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerPositionChangeEvent(PositionChangedEvent msg) {
        refreshModeSelection();
    }

    /**
     * The provide overrides hand the base class fixed icons; the pairing is set here, e.g.
     * provideBottomView returns the left-2 icon and provideRightView the bottom one.
     */
    @Override
    public View provideBottomView() {
        return mIvBugleLeft2;
    }

    @Override
    public View provideLeftView() {
        return mIvBugleTop;
    }

    @Override
    public View provideFooterView() {
        return mIvBugleRight2;
    }

    @Override
    public View provideMiddleView() {
        return mIvBugleLeft3;
    }

    @Override
    public View provideOverlayView() {
        return mIvBugleRight3;
    }

    @Override
    public View provideRightView() {
        return mIvBugleBottom;
    }

    @Override
    public View provideTopView() {
        return mIvBugleLeft1;
    }

    @Override
    public View provideHeaderView() {
        return mIvBugleRight1;
    }

    @Override
    public void resetEqView() {
        eqModel = getPresenter().getDeviceModel();
        refreshModeSelection();
        switch (eqMode) {
            case 0:
                mIvBugleBottom.performClick();
                break;
            case 1:
                mIvBugleLeft1.performClick();
                break;
            case 2:
                mIvBugleLeft2.performClick();
                break;
            case 3:
                mIvBugleLeft3.performClick();
                break;
            case 4:
                mIvBugleRight1.performClick();
                break;
            case 5:
                mIvBugleRight2.performClick();
                break;
            case 6:
                mIvBugleRight3.performClick();
                break;
            case 7:
                mIvBugleBottom.performClick();
                break;
            default:
                break;
        }
    }


    /**
     * Keeps the dots and the scroll lock in step with the shown page.
     */
    public class EqPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // In modes 0 and 7 the pager cannot scroll on from page index 1, which holds bands
            // 7..12; the dual view shows bands 1..10 alone.
            if ((eqMode == 0 && position == 1) || (eqMode == 7 && position == 1)) {
                mViewpage.setCanScroll(false);
            } else {
                mViewpage.setCanScroll(true);
            }
            for (int i = 0; i < pages.size(); i++) {
                updatePageIndicator(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The bean argument only gates the call: null is ignored, and the data itself is read from
     * eqModel as an update. aisleLoaded is set after the first load.
     */
    @Override
    public void showEqInfo(AisleInfoBean aisleInfoBean) {
        if (aisleInfoBean == null) {
            return;
        }
        loadEqFromBean(true);
        aisleLoaded = true;
    }

    /**
     * 20 ms total with 1 ms ticks; only onFinish does work, clicking the bottom icon on the main
     * thread to reload mode 0 after a device update.
     */
    public CountDownTimer autoBugleTimer = new CountDownTimer(20, 1) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            mIvBugleBottom.performClick();
        }
    };


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_plus916_eq;
    }

    /**
     * The US default locale is set before initView2 so DecimalFormat in formatGain writes a dot,
     * which the Double.parseDouble calls need.
     */
    @Override
    public void initView() {
        super.initView();
        Locale.setDefault(Locale.US);
        initView2();
    }

    @Override
    public void onDestroyed() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyed();
    }

    @Override
    public EqTabPresenter createPresenter() {
        return new EqTabPresenterImpl();
    }

    /**
     * Leaves dots 3 and 4 as the two dual-mode page dots.
     */
    public final void hidePageDots() {
        mImgPage1.setVisibility(View.INVISIBLE);
        mImgPage2.setVisibility(View.INVISIBLE);
        mImgPage5.setVisibility(View.INVISIBLE);
        mImgPage6.setVisibility(View.INVISIBLE);
    }

    public final void showPageDots() {
        mImgPage1.setVisibility(View.VISIBLE);
        mImgPage2.setVisibility(View.VISIBLE);
        mImgPage5.setVisibility(View.VISIBLE);
        mImgPage6.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the page mode and tells the device the aisle for eqMode. Full mode shows bands 11..31
     * and restores the third-octave labels of bands 1..10; dual mode hides bands 11..31.
     */
    public final void applyPageMode(boolean dualMode, boolean fromManualClick) {
        dualPageMode = dualMode;
        if (dualMode) {
            hidePageDots();
        } else {
            showPageDots();
        }
        if (!dualMode) {
            for (int i = 10; i < 31; i++) {
                bands[i].setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < 10; i++) {
                bands[i].hzText.setText(AppConstants.thirdOctaveFrequencies[i] + "Hz");
            }
        } else {
            for (int i = 10; i < 31; i++) {
                bands[i].setVisibility(View.INVISIBLE);
            }
            // Skips setBuglePosition only when data has loaded, the call came from the top icon
            // and the device is connected.
            if (aisleLoaded && fromManualClick && eqModel.isConnected()) {
                return;
            }
        }
        eqModel.setBuglePosition(getIndexFromMode(eqMode));
    }

    /**
     * Highlights the band like setSelectedBand, stores the gain in EqConfig and sends the band's
     * on-screen values.
     */
    public final void selectBandAndApply(int bandIndex) {
        if (selectedBandIndex != 0x63) {
            bands[selectedBandIndex].hzText.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteFFFFFF));
            bands[selectedBandIndex].dbText.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteFFFFFF));
            bands[selectedBandIndex].eqNumText.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteFFFFFF));
            bands[selectedBandIndex].qText.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteFFFFFF));
            bands[selectedBandIndex].circleImage.setBackgroundResource(R.drawable.shape_circle_grey);

        }
        selectedBandIndex = bandIndex;
        bands[selectedBandIndex].hzText.setTextColor(getActivity().getResources().getColor(R.color.colorOrangeF05A24));
        bands[selectedBandIndex].dbText.setTextColor(getActivity().getResources().getColor(R.color.colorOrangeF05A24));
        bands[selectedBandIndex].eqNumText.setTextColor(getActivity().getResources().getColor(R.color.colorOrangeF05A24));
        bands[selectedBandIndex].qText.setTextColor(getActivity().getResources().getColor(R.color.colorOrangeF05A24));
        bands[selectedBandIndex].circleImage.setBackgroundResource(R.drawable.shape_circle_orange);

        // The gain goes to EqSelection.selectedBand, which only the band seek bars set, using the
        // last gainOffset; bandIndex decides which texts are highlighted and sent. Example:
        // gainOffset 115 stores -35.
        EqConfig.settings.channels[eqMode].bands[EqSelection.selectedBand].gain = EqConfig.macMode.EQ.EQ_LEVEL_MIN + gainOffset;
        // Written with the previous selectedMode, before the next line replaces it with eqMode.
        EqConfig.levelTable[EqSelection.selectedMode][EqSelection.selectedBand] = EqConfig.macMode.EQ.EQ_LEVEL_ZERO;
        EqSelection.selectedMode = eqMode;
        mEqPage.applyConfig(EqConfig.settings.channels[eqMode], eqModel, getIndexFromMode(eqMode), Integer.parseInt(bands[bandIndex].eqNumText.getText().toString()), (short) Math.round(Double.parseDouble(bands[bandIndex].qText.getText().toString()) * 100), (short) (10 * Double.parseDouble(stripUnit(bands[bandIndex].dbText.getText().toString()))), (short) Integer.parseInt(stripUnit(bands[bandIndex].hzText.getText().toString())), getCodeForIndex(eqMode),false,bugleSelection,touchActive, bands[bandIndex].qText.getText().toString(),interacting);
    }

    /**
     * Store key 0 holds the active aisle index, turned into eqMode. Key 1, if present, holds a
     * position selecting an icon pair. Each pair's values are the aisle indices of its two icons,
     * e.g. Left1 (mode 1) is aisle 1 and Right1 (mode 4) is aisle 0. Any other position leaves
     * bugleSelection at -1.
     */
    public final void refreshModeSelection() {
        SparseStore<Integer> activeBugleStore = presenter.getDeviceModel().getBugleSelection();
        int activeBugle = activeBugleStore.get(0);
        setModeFromIndex(activeBugle);

        bugleSelection = -1;
        if (activeBugleStore.contains(1)) {
            Integer position = activeBugleStore.get(1);
            if (position == 0 || position == 1) {
                mIvBugleLeft1.setSelected(true);
                mIvBugleRight1.setSelected(true);
                bugleSelection = 0;
            } else if (position == 6 || position == 7) {
                mIvBugleLeft2.setSelected(true);
                mIvBugleRight2.setSelected(true);
                bugleSelection = 1;
            } else if (position == 2 || position == 3) {
                mIvBugleLeft3.setSelected(true);
                mIvBugleRight3.setSelected(true);
                bugleSelection = 2;
            }
        }
    }

    /**
     * Aisle index to mode, inverse of getIndexFromMode; indices outside 0..7 leave eqMode as it
     * is. The return value is 0 in every case.
     */
    public final int setModeFromIndex(int index) {
        switch (index) {
            case 0:
                eqMode = 4;
                break;
            case 1:
                eqMode = 1;
                break;
            case 2:
                eqMode = 6;
                break;
            case 3:
                eqMode = 3;
                break;
            case 4:
                eqMode = 0;
                break;
            case 5:
                eqMode = 7;
                break;
            case 6:
                eqMode = 5;
                break;
            case 7:
                eqMode = 2;
                break;
        }
        return 0;
    }
}
