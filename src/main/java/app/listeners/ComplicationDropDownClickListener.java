/*
 * Moves the complication screen from its first drop-down to its second, then marks the second
 * list's current choice in the given option adapter so the opened list highlights it.
 */
package app.listeners;

import android.view.View;

import kotlinsupport.KotlinIntrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagComplicationActivity;
import watchface.preview.OptionAdapter;

public final class ComplicationDropDownClickListener implements View.OnClickListener {

    public final RussiaNationalFlagComplicationActivity activity;
    public final OptionAdapter adapter;

    public ComplicationDropDownClickListener(RussiaNationalFlagComplicationActivity activity, OptionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int _int = RussiaNationalFlagComplicationActivity.REQUEST_CODE;
        RussiaNationalFlagComplicationActivity complication = activity;
        KotlinIntrinsics.checkParameterNotNull(complication, "this$0");
        OptionAdapter adapter = this.adapter;
        KotlinIntrinsics.checkParameterNotNull(adapter, "$adapter");
        complication.getBinding().firstDropDown.dismissDropDown();
        complication.getBinding().secondDropDown.showDropDown();
        // The highlight is taken from secondSelection, the value for the list being opened.
        // notifyDataSetChanged redraws the rows so the mark follows it.
        adapter.selectedPosition = complication.secondSelection;
        adapter.notifyDataSetChanged();
    }
}
