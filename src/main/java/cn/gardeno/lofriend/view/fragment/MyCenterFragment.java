/*
 * Shows the signed-in user's name and round avatar on this page, and sends taps on its cells to
 * the login, profile, own-list or about screens. onResume rereads UserSession each time the page
 * returns, so a login done on another screen shows up without recreating the view. Three of the
 * four cell handlers route to LoginActivity while no one is signed in.
 */
package cn.gardeno.lofriend.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.CollectionService;
import cn.gardeno.lofriend.base.PageFragment;
import cn.gardeno.lofriend.util.ImageUtil;
import cn.gardeno.lofriend.util.UserSession;
import cn.gardeno.lofriend.view.activity.AboutActivity;
import cn.gardeno.lofriend.view.activity.LoginActivity;
import cn.gardeno.lofriend.view.activity.MyAnwayActivity;
import cn.gardeno.lofriend.view.activity.MyPieceActivity;
import cn.gardeno.lofriend.view.activity.UserActivity;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;

public class MyCenterFragment extends PageFragment {

    @Bind(R.id.mycenter_login) public TextView username;
    @Bind(R.id.avatar_image) public ImageView avatar;

    private CollectionService collectionService;

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        collectionService = new CollectionService(getContext());
        return inflater.inflate(R.layout.fragment_mycenter, container, false);
    }

    @Override public void onResume() {
        super.onResume();

        // There are three branches with one look: a remote avatar, the default drawable for a user
        // without one, and the default again when signed out, all cut to an oval and
        // center-cropped to the same dimension resource.
        if (UserSession.getInstance().isLoggedIn()) {
            username.setText(UserSession.getInstance().user.nickname);
            // An empty avatar string means there is no uploaded picture, so the bundled default is
            // drawn instead of building a URL.
            if (UserSession.getInstance().user.avatar.length() > 0) {
                // Requests the avatar at size 64 from ImageUtil; Picasso then resizes it to the
                // dimension resource and center-crops it.
                String imageUrl = ImageUtil.getAvatarUrl(getContext(), UserSession.getInstance().user.avatar,
                                              64);
                Picasso.with(getContext())
                       .load(imageUrl)
                       .placeholder(R.drawable.user_avatar)
                       .error(R.drawable.user_avatar)
                       .transform(new RoundedTransformationBuilder().oval(true).build())
                       .resizeDimen(R.dimen.mycenter_user_avatar_image, R.dimen.mycenter_user_avatar_image)
                       .centerCrop()
                       .into(avatar);
            } else {
                Picasso.with(getContext())
                       .load(R.drawable.user_avatar)
                       .placeholder(R.drawable.user_avatar)
                       .error(R.drawable.user_avatar)
                       .transform(new RoundedTransformationBuilder().oval(true).build())
                       .resizeDimen(R.dimen.mycenter_user_avatar_image, R.dimen.mycenter_user_avatar_image)
                       .centerCrop()
                       .into(avatar);
            }
        } else {
            // When signed out, the name slot shows the login prompt text instead.
            username.setText(getResources().getText(R.string.activity_mycenter_label_login));
            Picasso.with(getContext())
                   .load(R.drawable.user_avatar)
                   .placeholder(R.drawable.user_avatar)
                   .error(R.drawable.user_avatar)
                   .transform(new RoundedTransformationBuilder().oval(true).build())
                   .resizeDimen(R.dimen.mycenter_user_avatar_image, R.dimen.mycenter_user_avatar_image)
                   .centerCrop()
                   .into(avatar);
        }
    }

    /**
     * Each protected cell uses the same guard: without a session, the tap opens LoginActivity
     * instead of the target screen.
     */
    @OnClick(R.id.mycenter_head_cell) public void onClickHeadCell() {
        if (!UserSession.getInstance().isLoggedIn()) {
            startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent().setClass(getActivity(), UserActivity.class));
        }
    }

    @OnClick(R.id.mycenter_myanway_cell) public void onClickMyAnwayCell() {
        if (!UserSession.getInstance().isLoggedIn()) {
            startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent().setClass(getActivity(), MyAnwayActivity.class));
        }
    }

    @OnClick(R.id.mycenter_mypiece_cell) public void onClickMyPieceCell() {
        if (!UserSession.getInstance().isLoggedIn()) {
            startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent().setClass(getActivity(), MyPieceActivity.class));
        }
    }

    /**
     * The about screen needs no session, so it opens directly.
     */
    @OnClick(R.id.mycenter_about_cell) public void onClickAboutCell() {
        startActivity(new Intent().setClass(getActivity(), AboutActivity.class));
    }
}
