package tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.ActionClickListener;
import lorretra.russianprideonwatch.russiavistorywatchface.R;

/** One page of the tutorial at a time; its next button turns to the following page. */
public final class TutorialFragment extends Fragment {
    /**
     * Static, so every instance shares one page index; each new view resets it to 0.
     */
    public static int position;
    private TextView page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        page = view.findViewById(R.id.txtPage);
        view.findViewById(R.id.btnNext).setOnClickListener(new ActionClickListener(1, this));
        // A fresh view always opens on the first page, whatever page an earlier view reached.
        position = 0;
        page.setText(getResources().getStringArray(R.array.tutorial_pages)[position]);
        return view;
    }

    /** Shows the next page, after the last the first again. */
    public void refresh() {
        String[] pages = getResources().getStringArray(R.array.tutorial_pages);
        // Wraps at the end: with 4 pages, position 3 goes back to 0. An empty array throws
        // ArithmeticException here.
        position = (position + 1) % pages.length;
        page.setText(pages[position]);
    }
}
