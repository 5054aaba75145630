/*
 * Maps the stored value onto a SeekBar that starts at zero. Binding sets the bar's max to maxValue
 * minus minValue and its progress to the value minus minValue. Both the live label and the stored
 * result add minValue back. Construction reads the range, the initial-value hook loads and stores
 * the value, and only closing with the positive button writes a new one.
 */
package com.CytaBex.blurengine;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * An int preference set with a slider in a dialog. Its range comes from the minValue and maxValue
 * attributes in the namespace that getPreferenceNamespace returns; the value is stored when the
 * dialog is closed with its positive button.
 */
public class SeekBarPreferenceInt extends DialogPreference implements SeekBar.OnSeekBarChangeListener
{
    /**
     * The range comes from the attributes, or 0 and 100 when they are absent. mValue is the last
     * stored value, and each dialog opening shows it.
     */
    private int mMinValue;
    private int mMaxValue;
    private int mValue;
    
    private SeekBar mSeekBar;
    private TextView mCurrentValue;
    
    public SeekBarPreferenceInt(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        mMinValue = attrs.getAttributeIntValue(getPreferenceNamespace(), "minValue", 0);
        mMaxValue = attrs.getAttributeIntValue(getPreferenceNamespace(), "maxValue", 100);
        
        setDialogLayoutResource(R.layout.dialog_slider);
    }
    
    /**
     * Namespace URI of the minValue and maxValue attributes; an app overrides it with its own.
     */
    public String getPreferenceNamespace()
    {
        return "http://schemas.android.com/apk/res/com.CytaBex.blurengine";
    }
    
    @Override
    protected Object onGetDefaultValue(TypedArray a, int index)
    {
        // Reads android:defaultValue as an int, giving 0 when it cannot be read as one.
        return a.getInt(index, 0);
    }
    
    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue)
    {
        // With nothing stored yet, a restore falls back to mMinValue rather than to the XML
        // default.
        mValue = restorePersistedValue ? getPersistedInt(mMinValue) : (Integer)defaultValue;
        // Writes the value back at once, so the key exists in the preferences as soon as the
        // screen is built, before any dialog opens.
        persistInt(mValue);
    }
    
    @Override
    protected void onBindDialogView(View view)
    {
        super.onBindDialogView(view);
        
        ((TextView)view.findViewById(R.id.min_value)).setText(Integer.toString(mMinValue));
        ((TextView)view.findViewById(R.id.max_value)).setText(Integer.toString(mMaxValue));
        mCurrentValue = (TextView)view.findViewById(R.id.current_value);
        mCurrentValue.setText(Integer.toString(mValue));
        
        mSeekBar = (SeekBar)view.findViewById(R.id.seek_bar);
        // For minValue 10, maxValue 60 and value 50, the bar runs from 0 to 50 and starts at 40.
        mSeekBar.setMax(mMaxValue - mMinValue);
        mSeekBar.setProgress(mValue - mMinValue);
        mSeekBar.setOnSeekBarChangeListener(this);
    }
    
    @Override
    protected void onDialogClosed(boolean positiveResult)
    {
        super.onDialogClosed(positiveResult);
        
        if(positiveResult)
        {
            // Progress 5 with minValue 10 stores 15. Cancelling or dismissing skips this, so the
            // next opening shows the old mValue again.
            mValue = mSeekBar.getProgress() + mMinValue;
            persistInt(mValue);
        }
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Shows the value the bar would store rather than the raw progress; nothing is persisted
        // until OK.
        mCurrentValue.setText(Integer.toString(progress + mMinValue));
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }
    
    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
