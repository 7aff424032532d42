/*
 * Makes an array of views act as a single-choice group. Clicking an item reports its index,
 * records the item as selected, and tells each item whether it is now selected or deselected. The
 * constructor wires the click listeners and then calls onItemsChanged once. Calls to selectAt or
 * select skip onIndexSelected.
 */
package app.selection;

import android.view.View;

public abstract class SelectionGroup<Item extends View> {
    public Item[] items;

    public Item selected;

    public SelectionGroup(Item[] items) {
        this.items = items;

        for (int i = 0; i < items.length; i++) {
            Item item = items[i];
            // Copied into an effectively final local so the listener can capture it.
            int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clicking the already selected item does nothing
                    if (getSelected(SelectionGroup.this) != null && item.equals(getSelected(SelectionGroup.this)))
                        return;

                    // Runs before select, so selected still holds the previous item at this point.
                    onIndexSelected(index);
                    SelectionGroup.this.select(item);
                }
            });
        }

        // Called from the constructor, so the subclass's field initializers have not yet run.
        onItemsChanged(items);
    }

    public abstract void onItemsChanged(Item[] items);

    public static View getSelected(SelectionGroup group) {
        return group.selected;
    }

    public void selectAt(int index) {
        // An index outside items throws ArrayIndexOutOfBoundsException.
        select(items[index]);
    }

    /**
     * Has no early return, so selecting the current item again repeats every callback, and an item
     * not in items deselects them all.
     */
    public void select(Item item) {
        selected = item;

        for (Item i : items) {
            if (i.equals(selected)) {
                onItemSelected(i);
            } else {
                onItemDeselected(i);
            }
        }
    }

    public abstract void onIndexSelected(int index);

    public abstract void onItemSelected(Item item);

    public abstract void onItemDeselected(Item item);

}
