/*
 * Shows the owner's thumbnails as a grid in a dialog and stores the picked one's 1-based number as
 * an int. Binding builds an adapter over mImageViewThumbIds, checks the cell of the stored number,
 * and routes clicks back here. Storing and closing then happen together.
 */
package com.CytaBex.blurengine;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * A picker of numbered images in a dialog: its owner fills mImageViewThumbIds, and picking the
 * thumbnail at index n stores n + 1. The stored number's thumbnail shows as chosen, the first
 * while none is stored.
 */
public class ImageViewPreference extends DialogPreference implements AdapterView.OnItemClickListener
{
    /**
     * Drawable resource ids, one per cell; these must be set before the dialog opens, because
     * binding reads them.
     */
    public Integer[] mImageViewThumbIds = null;
    
    public ImageViewPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        setDialogLayoutResource(R.layout.scenes_galery);
        // No OK button: a tap stores and closes at once, so there is nothing left to confirm.
        setPositiveButtonText(null);
    }
    
    @Override
    protected void onBindDialogView(View view)
    {
        super.onBindDialogView(view);
        
        GridView gridView = (GridView)view.findViewById(R.id.grid_view);
        gridView.setAdapter(new ArrayAdapter<Integer>(getContext(), R.layout.grid_view_cell, mImageViewThumbIds)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                // Reuses a recycled cell when the grid offers one and only swaps its image.
                View cell = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.grid_view_cell, parent, false);
                ((ImageView)cell.findViewById(R.id.grid_view_cell_image)).setImageResource(getItem(position));
                return cell;
            }
        });
        // Stored numbers are 1-based. With nothing stored, the default 1 checks index 0; a stored
        // 4 checks index 3.
        gridView.setItemChecked(getPersistedInt(1) - 1, true);
        gridView.setOnItemClickListener(this);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Position 3 stores 4. The value is persisted before dismissing, so the dialog closing
        // without a positive result does not undo it.
        persistInt(position + 1);
        getDialog().dismiss();
    }
}
