/*
 * Sends taps on the profile screen to the login, VIP shop or settings screen, based on the action
 * code set at construction. For each handled action, owner must be a MineFragment, because it is
 * cast to one before it is used.
 */
package app.ui.mine.tools;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ho.seagull.ui.login.LoginActivity;
import com.ho.seagull.ui.main.my.MineFragment;
import com.ho.seagull.ui.setting.SettingActivity;
import com.ho.seagull.ui.vip.VipShopActivity;

import kotlin.Pair;

public final class MineClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public MineClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    // 0: login, 1 and 2: VIP shop, 3: settings
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MineFragment fragment = (MineFragment) this.owner;
                // The separate request codes, requestLogin here and requestLogout for settings,
                // let the fragment tell which screen returned a result.
                // Throws if the fragment is no longer attached when clicked.
                FragmentActivity activity = fragment.requireActivity();
                fragment.startActivityForResult(org.jetbrains.anko.internals.AnkoInternals.createIntent(activity, LoginActivity.class, new Pair[0]), fragment.requestLogin);
                return;
            }
            case 1:
            case 2: {
                // Actions 1 and 2 both open the same screen. The cast still requires a
                // MineFragment, even though only Fragment methods are called.
                Fragment fragment = (MineFragment) this.owner;
                FragmentActivity activity = fragment.requireActivity();
                // This screen is started without a request code, so no result comes back to the
                // fragment from it.
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, VipShopActivity.class, new Pair[0]);
                return;
            }
            case 3: {
                MineFragment fragment = (MineFragment) this.owner;
                FragmentActivity activity = fragment.requireActivity();
                // When settings closes, its result comes back under requestLogout, not
                // requestLogin.
                fragment.startActivityForResult(org.jetbrains.anko.internals.AnkoInternals.createIntent(activity, SettingActivity.class, new Pair[0]), fragment.requestLogout);
                return;
            }
            default:
                // Any action outside 0 to 3 throws NullPointerException.
                throw null;
        }
    }
}
