package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.lorvivel.statusbariconhider.MainActivity;
import com.lorvivel.statusbariconhider.R;

/**
 * The main screen's menu popup. kind 0 (rate) opens this app's store page, 1 (share) offers the
 * app name and store link through a send chooser, any other value (privacy policy) opens the
 * policy address. Each click closes the popup first.
 */
public final class PopupMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final PopupWindow popup;
    public final int kind;

    public PopupMenuClickListener(MainActivity activity, PopupWindow popup, int kind) {
        this.activity = activity;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
        MainActivity activity = this.activity;
        String storeLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        switch (this.kind) {
            case 0:
                // The market app opens the page when present; otherwise the browser does.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
                }
                return;
            case 1:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "\n" + storeLink);
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.app_name)));
                return;
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy))));
                return;
        }
    }
}
