package com.calvilia.chrome.seekbar;

public interface OnSeekChangeListener {
    /** The thumb moved to another tick. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
