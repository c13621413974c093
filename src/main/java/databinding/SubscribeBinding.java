/*
 * Binds the purchase screen's layout: inflate builds the view tree without a parent and the
 * constructor looks up the price text and the buy, restore and close buttons once. The root is
 * kept as rootView, not as root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

/** View binding of activity_subscribe, the remove-ads purchase screen. */
public final class SubscribeBinding {
    public final View rootView;
    public final TextView priceText;
    public final View btnBuy, btnRestore, btnClose;

    private SubscribeBinding(View root) {
        this.rootView = root;
        priceText = root.findViewById(R.id.priceText);
        btnBuy = root.findViewById(R.id.btnBuy);
        btnRestore = root.findViewById(R.id.btnRestore);
        btnClose = root.findViewById(R.id.btnClose);
    }

    public static SubscribeBinding inflate(LayoutInflater inflater) {
        return new SubscribeBinding(inflater.inflate(R.layout.activity_subscribe, null, false));
    }
}
