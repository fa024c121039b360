/*
 * Connects UserActivity's layout to its fields and click handlers once the parent binder has run.
 * bind casts the four field views and gives each clickable view its own listener object, built
 * with this binder and the target. unbind clears the fields after the parent's unbind.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

/**
 * Binds the four UserActivity fields and five click targets. Every view is required, so a layout
 * missing any of these ids fails at bind time.
 */
public class UserActivity$$ViewBinder<T extends cn.gardeno.lofriend.view.activity.UserActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.nickname, "field 'nicknameText'");
    target.nicknameText = finder.castView(view, R.id.nickname, "field 'nicknameText'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthdayText'");
    target.birthdayText = finder.castView(view, R.id.birthday, "field 'birthdayText'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sexText'");
    target.sexText = finder.castView(view, R.id.sex, "field 'sexText'");
    // The avatar image is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatar' and method 'onClickAvatar'");
    target.avatar = finder.castView(view, R.id.avatar_image, "field 'avatar'");
    view.setOnClickListener(new UserAvatarClickListener(this, target));
    // Logout, change password, the birthday row and the sex row are looked up only for their
    // listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.logout, "method 'onClickLogout'");
    view.setOnClickListener(new UserLogoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.change_password, "method 'onClickResetPassword'");
    view.setOnClickListener(new UserResetPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.birthday_layout, "method 'onBirthdayClick'");
    view.setOnClickListener(new UserBirthdayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sex_layout, "method 'onSexClick'");
    view.setOnClickListener(new UserSexClickListener(this, target));
  }

  /**
   * Only the four fields are cleared; the listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.nicknameText = null;
    target.birthdayText = null;
    target.sexText = null;
    target.avatar = null;
  }
}
