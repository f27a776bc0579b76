/*
 * Raises or lowers the reader's text size by 2 when the style dialog's buttons are tapped. It then
 * posts a config change event and updates the dialog's size label.
 */
package app.ui.read;

import android.view.View;
import android.widget.TextView;

import com.ho.seagull.R;
import com.ho.seagull.help.ReadBookConfig;
import com.ho.seagull.ui.read.config.ReadStyleDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;


public final class TextSizeClickListener implements View.OnClickListener {
    public final int direction;
    public final Object owner;

    public TextSizeClickListener(int direction, Object owner) {
        this.direction = direction;
        this.owner = owner;
    }

    // 0: increase text size, 1: decrease text size
    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0:
                // The raw sum goes to setTextSize, so a size of 14 becomes 16.
                ReadBookConfig.INSTANCE.setTextSize(ReadBookConfig.INSTANCE.getTextSize() + 2);
                // Posting true on the upConfig channel tells its subscribers that the reading
                // configuration has changed.
                LiveEventBus.get("upConfig").post(true);
                TextView nbTextSize = (TextView) ((ReadStyleDialog) this.owner).findCachedViewById(R.id.nbTextSize);
                // The label reads the value back from ReadBookConfig after the set, so it shows
                // whatever value the config kept.
                nbTextSize.setText(String.valueOf(ReadBookConfig.INSTANCE.getTextSize()));
                return;
            case 1:
                ReadBookConfig.INSTANCE.setTextSize(ReadBookConfig.INSTANCE.getTextSize() - 2);
                LiveEventBus.get("upConfig").post(true);
                TextView nbTextSize2 = (TextView) ((ReadStyleDialog) this.owner).findCachedViewById(R.id.nbTextSize);
                nbTextSize2.setText(String.valueOf(ReadBookConfig.INSTANCE.getTextSize()));
                return;
            default:
                // Any direction other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
