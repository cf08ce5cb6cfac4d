/*
 * Shows stored accounts in a RecyclerView, one row per User, and tints the row of the signed-in
 * account. onCreateViewHolder inflates the row layout and caches its child views in the holder.
 * onBindViewHolder fills those views from items and attaches a click listener built from this
 * adapter and the row's user. The context, items and listener fields are public and are assigned
 * from outside. The no-argument constructor leaves them null, so they must be set before
 * RecyclerView asks for items.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.zoho.accounts.externalportal.database.User;

import java.util.ArrayList;

public class AccountsDialogListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list: a row position indexes straight into it, so it must not change without a
     * matching RecyclerView notify call.
     */
    public ArrayList<User> items;
    public OnAccountClickedListener listener;

    /**
     * Holds a row's child views. They are looked up once in onCreateViewHolder, so binding never
     * repeats findViewById.
     */
    public class AccountsViewHolder extends RecyclerView.ViewHolder {
        public ImageView closeView;
        public RelativeLayout containerView;
        public TextView emailView;
        public RelativeLayout currentSignInView;
        public TextView nameView;
        public View profileCircleLine;
        public ImageView ssoIconView;

        public AccountsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Reports which User a row stands for when that row is chosen.
     */
    public interface OnAccountClickedListener {
        void onAccountClicked(User user);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AccountsViewHolder.
        AccountsViewHolder accountsViewHolder = (AccountsViewHolder) viewHolder;
        User user = this.items.get(position);
        accountsViewHolder.emailView.setText(user.email);
        String displayName = user.displayName;
        accountsViewHolder.nameView.setText(displayName);
        Context context = this.context;
        // Only the account that is currently signed in gets the highlighted tint.
        if (IAMClientSDK.getInstance(context).hasUser(user.portalId, user.zuid)) {
            // The selected tint needs every check to pass: the SDK knows this portalId and zuid
            // pair, a current user exists, and that user's zuid and portalId both equal the row's.
            // Any failed check gives bottom_sheet_scroll_icon. For example, a matching zuid under
            // another portal keeps the neutral tint.
            if (IAMClientSDK.getInstance(context).currentUser != null) {
                if (IAMClientSDK.getInstance(context).currentUser.zuid.equals(user.zuid)) {
                    if (IAMClientSDK.getInstance(context).currentUser.portalId.equals(user.portalId)) {
                        accountsViewHolder.currentSignInView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.selected_color));
                    } else {
                        accountsViewHolder.currentSignInView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.bottom_sheet_scroll_icon));
                    }
                } else {
                    accountsViewHolder.currentSignInView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.bottom_sheet_scroll_icon));
                }
            } else {
                accountsViewHolder.currentSignInView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.bottom_sheet_scroll_icon));
            }
        } else {
            accountsViewHolder.currentSignInView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.bottom_sheet_scroll_icon));
        }
        // Each bind resets these views, so a recycled row never keeps the state of an earlier
        // account.
        accountsViewHolder.ssoIconView.setVisibility(View.GONE);
        accountsViewHolder.profileCircleLine.setVisibility(View.GONE);
        ImageView imageView = accountsViewHolder.closeView;
        RelativeLayout relativeLayout = accountsViewHolder.currentSignInView;
        // The sign-in marker is always shown and only its tint tells the current account apart,
        // while the close icon stays hidden in this list.
        relativeLayout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        // A new listener on each bind ties the click to this row's user and not to a user left
        // from an earlier bind.
        AccountChooserClickListener accountChooserClickListener = new AccountChooserClickListener(this, user);
        RelativeLayout containerView = accountsViewHolder.containerView;
        containerView.setOnClickListener(accountChooserClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // parent is still passed so the row's layout params resolve against it.
        final AccountsViewHolder accountsViewHolder = new AccountsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_chooser_row, viewGroup, false));
        accountsViewHolder.nameView = (TextView) accountsViewHolder.itemView.findViewById(R.id.tvName);
        accountsViewHolder.profileCircleLine = accountsViewHolder.itemView.findViewById(R.id.profile_circle_line);
        accountsViewHolder.emailView = (TextView) accountsViewHolder.itemView.findViewById(R.id.tvEmail);
        accountsViewHolder.closeView = (ImageView) accountsViewHolder.itemView.findViewById(R.id.iv_close);
        ImageView imageView = (ImageView) accountsViewHolder.itemView.findViewById(R.id.ivUserImage);
        accountsViewHolder.currentSignInView = (RelativeLayout) accountsViewHolder.itemView.findViewById(R.id.current_sign_in_view);
        accountsViewHolder.containerView = (RelativeLayout) accountsViewHolder.itemView.findViewById(R.id.rlContainer);
        FrameLayout frameLayout = (FrameLayout) accountsViewHolder.itemView.findViewById(R.id.fl_user_image_layout);
        accountsViewHolder.ssoIconView = (ImageView) accountsViewHolder.itemView.findViewById(R.id.iv_sso_icon);
        return accountsViewHolder;
    }

    /**
     * Leaves every field null. Callers assign context, items and listener directly.
     */
    public AccountsDialogListAdapter() {
    }
}
