/*
 * A grid `RecyclerView` that sets its column count from its measured width and an
 * `android:columnWidth` read from XML attributes. `init` installs a one-span `GridLayoutManager`.
 * Each measure pass then sets the span to the measured width divided by `columnWidth`, never less
 * than one. When created in code or without the attribute, it stays at one column.
 */
package com.briletra.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public  class AutofitGridRecyclerView extends RecyclerView {

    private GridLayoutManager  manager;
    private int columnWidth = -1;

        public AutofitGridRecyclerView(Context context) {
            super(context);
            init(context, null);
        }

        public AutofitGridRecyclerView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context, attrs);
        }

        public AutofitGridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init(context, attrs);
        }

        private void init(Context context, AttributeSet attrs) {
            if (attrs != null) {
                int[] attrsArray = {
                        android.R.attr.columnWidth

                };

                TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
                // This returns -1 when the attribute is absent, and that value turns off span
                // fitting in `onMeasure`.
                columnWidth = array.getDimensionPixelSize(0, -1);
                array.recycle();
            }

            manager = new GridLayoutManager(getContext(), 1);
            setLayoutManager(manager);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(widthSpec, heightSpec);

            // fit as many columns of columnWidth as the measured width allows
            if (columnWidth > 0) {
                // Example: 1000px / 300px gives 3 columns, while a 200px width gives 0, which is
                // raised to 1.
                int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
                manager.setSpanCount(spanCount);
            }
        }
    }
