/*
 * Array adapter for a dropdown popup that gives the row at selectedPosition the selected text
 * color and every other row the normal dialog text color.
 */
package watchface.preview

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat

import lorretra.russianprideonwatch.russiavistorywatchface.R

class OptionAdapter(context: Context, strings: Array<String>) : ArrayAdapter<String>(
    context, R.layout.dropdown_menu_popup_item, strings
) {
    /**
     * -1 matches no row, since positions start at 0. A new value shows only after the list redraws
     * its rows.
     */
    @JvmField
    var selectedPosition = -1
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast relies on the row layout's root being a TextView.
        val view = super.getView(position, convertView, parent) as TextView
        Log.e("ItemPosition__", "getView: $selectedPosition")
        if (position == selectedPosition) {
            view.setTextColor(ContextCompat.getColor(context, R.color.selected_color))
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.dialog_text_color))
        }
        return view
    }
}
