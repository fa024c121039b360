/*
 * Profile screen that shows the signed-in user's avatar, nickname, birthday and sex from
 * UserSession and lets the user edit them or log out. A new avatar passes through camera or
 * gallery, then the system crop activity, then upload. Each step starts an activity with a request
 * code that onActivityResult routes to the next step. tempFile holds the camera shot, and
 * avatarFile holds the crop output that uploadAvatar sends through UserService. Avatar source,
 * birthday and sex are chosen in DialogFragments that read this activity's fields and hand the
 * pick to separate listener objects.
 */
package cn.gardeno.lofriend.view.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.UserService;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.util.ImageUtil;
import cn.gardeno.lofriend.util.UserSession;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Calendar;

public class UserActivity extends BaseActivity {

    /**
     * Created in onCreate; uploadAvatar sends through it.
     */
    UserService profileService;

    @Bind(R.id.nickname)
    TextView nicknameText;

    public @Bind(R.id.avatar_image)
    ImageView avatar;

    /**
     * Both image paths are fixed under this external-storage directory when the activity is
     * constructed, so every new avatar overwrites the same two files.
     */
    private File dataDir = new File(Environment.getExternalStorageDirectory() + "/lofriend/data");

    private String tempFileName = "temp.jpg";
    private String avatarFileName = "avatar.jpg";
    /**
     * tempFile receives the full camera shot; avatarFile receives the 320x320 crop and is the file
     * that gets uploaded.
     */
    private File tempFile = new File(dataDir, tempFileName);
    private File avatarFile = new File(dataDir, avatarFileName);

    @Bind(R.id.birthday)
    TextView birthdayText;

    @Bind(R.id.sex)
    TextView sexText;

    /**
     * Used before loadBirthday runs and whenever the stored birthday is 0. The month is zero
     * based, as the date picker takes it: 1990-01-01.
     */
    private int birthYear = 1990;
    private int birthMonth = 0;
    private int birthDay = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // The load steps below dereference UserSession's user, its nickname and its avatar, so all
        // three must be non-null here.
        profileService = new UserService(this);

        loadAvatar();
        nicknameText.setText(UserSession.getInstance().user.nickname.toString());
        loadBirthday();
        loadSex();
    }

    @OnClick(R.id.logout)
    public void onClickLogout() {
        // Clears the session, then closes this screen.
        UserSession.getInstance().clear();
        this.finish();
    }

    @OnClick(R.id.avatar_image)
    public void onClickAvatar() {
        AvatarPickerDialog dialog = new AvatarPickerDialog();
        // Lets the dialog reach this activity; onCreateDialog sets the field again from
        // getActivity().
        dialog.activity = this;
        dialog.show(this.getFragmentManager(), String.valueOf(Math.random()));
    }

    /**
     * Static, so the system can recreate the fragment without an enclosing instance.
     */
    public static class AvatarPickerDialog extends DialogFragment {

        UserActivity activity;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A dialog that the system recreates (after a rotation) gets no field from onClick.
            activity = (UserActivity) getActivity();
            // Use the Builder class for convenient dialog construction
            String items[] = new String[]{"拍照", "相册"};
            // No item starts checked (-1); tapping one hands this fragment to
            // UserActionDialogListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setSingleChoiceItems(items, -1, new UserActionDialogListener(this));
            // Create the AlertDialog object and return it
            return builder.create();
        }
    }

    /**
     * Uploads whatever avatarFile holds, so the crop or crop-aware pick must have written it
     * first. It shows loading and passes the result to UserUpdateCallback.
     */
    private void uploadAvatar() {
        this.showLoading();
        this.profileService.uploadUserAvatar(this.avatarFile.getPath(), new UserUpdateCallback(this));
    }

    @OnClick(R.id.change_password)
    public void onClickResetPassword() {
        // Opens ResetPasswordActivity on top of this screen.
        this.startActivity(new Intent().setClass(this.getActivity(), ResetPasswordActivity.class));
    }

    @OnClick(R.id.birthday_layout)
    public void onBirthdayClick(View v) {
        BirthdayPickerDialog dialog = new BirthdayPickerDialog();
        dialog.activity = this;
        dialog.show(this.getFragmentManager(), String.valueOf(Math.random()));
    }

    public static class BirthdayPickerDialog extends DialogFragment {

        /**
         * onCreateDialog sets it and reads the birth date fields from it.
         */
        UserActivity activity;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A dialog that the system recreates (after a rotation) gets no field from onClick.
            activity = (UserActivity) getActivity();
            // Opens on the stored birthday, or on 1990-01-01 when none is stored. The zero-based
            // month is passed unchanged, so birthMonth 0 shows January.
            return new DatePickerDialog(this.activity, new BirthdayDateSetListener(this), activity.birthYear, activity.birthMonth, activity.birthDay);
        }
    }

    @OnClick(R.id.sex_layout)
    public void onSexClick(View v) {
        SexPickerDialog dialog = new SexPickerDialog();
        dialog.activity = this;
        dialog.show(this.getFragmentManager(), String.valueOf(Math.random()));
    }

    public static class SexPickerDialog extends DialogFragment {

        UserActivity activity;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A dialog that the system recreates (after a rotation) gets no field from onClick.
            activity = (UserActivity) getActivity();
            // Use the Builder class for convenient dialog construction
            String items[] = new String[]{"女", "男"};
            // Index 0 (女) starts checked whatever the user's current sex; the pick goes to
            // SexChoiceListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setSingleChoiceItems(items, 0, new SexChoiceListener(this));

            // Create the AlertDialog object and return it
            return builder.create();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            // 3023 is the camera shot, which still needs cropping. 3021 (gallery pick with crop
            // extras) and 3024 (crop) both write avatarFile, so they upload directly, unless the
            // pick returns its image.
            switch (requestCode) {
                case 3023:
                    // The camera wrote the full shot to tempFile, which is now sent on to
                    // cropping.
                    cropImage(Uri.fromFile(tempFile));
                    break;
                case 3021:
                    // A picker that ignores the crop extras returns the picked image instead, which
                    // is then cropped like a camera shot.
                    if (data != null && data.getData() != null) {
                        cropImage(data.getData());
                    } else {
                        // With no returned image, the picker is taken to have written the cropped
                        // image to avatarFile already.
                        uploadAvatar();
                    }
                    break;
                case 3024:
                    uploadAvatar();
                    break;
            }
        }
    }

    /**
     * Asks the system crop activity for a square 320x320 image written to avatarFile rather than
     * returned in the Intent. Its result comes back as 3024, which uploads.
     */
    protected void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", false);
        intent.putExtra("output",
                Uri.fromFile(avatarFile));
        this.startActivityForResult(intent, 3024);
    }

    /**
     * With EXTRA_OUTPUT the camera writes a full image to tempFile instead of returning a
     * thumbnail. The result comes back as 3023, which crops it.
     */
    final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, 3023);
    }

    /**
     * Puts the same crop extras as cropImage on a content picker, so a picker that honours them
     * writes the crop straight to avatarFile. The result comes back as 3021.
     */
    final void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(avatarFile));
        startActivityForResult(intent, 3021);
    }

    final void loadAvatar() {
        if (UserSession.getInstance().user.avatar.length() > 0) {
            // A non-empty avatar path is turned into a URL by ImageUtil with 106 as its size
            // argument. The default drawable shows while loading and on error.
            Picasso.with(this.getAppContext()).load(ImageUtil.getImageUrl(this.getAppContext(), UserSession.getInstance().user.avatar, 106))
                    .placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar)
                    .transform(new RoundedTransformationBuilder().oval(true).build())
                    .resizeDimen(R.dimen.user_avatar_image, R.dimen.user_avatar_image).centerCrop().into(avatar);
        } else {
            // An empty avatar path loads the bundled default, drawn with the same oval,
            // centre-cropped sizing as the remote image.
            Picasso.with(this.getAppContext()).load(R.drawable.user_avatar)
                    .placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar)
                    .transform(new RoundedTransformationBuilder().oval(true).build())
                    .resizeDimen(R.dimen.user_avatar_image, R.dimen.user_avatar_image).centerCrop().into(avatar);
        }
    }

    /**
     * The birthday is a millisecond timestamp split into fields in the device's default time zone;
     * 0 means unset.
     */
    final void loadBirthday() {
        long birthday = UserSession.getInstance().user.birthday;
        if (birthday == 0) {
            this.birthYear = 1990;
            this.birthMonth = 0;
            this.birthDay = 1;
        } else {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(birthday);
            this.birthYear = c.get(Calendar.YEAR);
            this.birthMonth = c.get(Calendar.MONTH);
            this.birthDay = c.get(Calendar.DAY_OF_MONTH);
        }

        // The month is zero-based, so 1 is added for display. Example: the default, stored as
        // 1990, 0, 1, is shown as year 1990, month 1, day 1.
        this.birthdayText.setText(this.getString(R.string.activity_user_birthday_format, String.valueOf(this.birthYear),
                String.valueOf(this.birthMonth + 1), String.valueOf(this.birthDay)));
    }

    final void loadSex() {
        // Only 1 shows 男; 0, 2 or any other value shows 女.
        if (UserSession.getInstance().user.sex == 1) {
            this.sexText.setText("男");
        } else {
            this.sexText.setText("女");
        }
    }
}
