/*
 * Lets a signed-in user edit their profile: nickname, bio, sex, birthday and avatar. On creation
 * it shows cached values from SpUtils, then fetches the server profile and fills the form. Saving
 * posts the form fields, while a new avatar is uploaded as soon as it is taken or picked. Avatar
 * images come from the camera (a MediaStore row on Android 10+, or an app file shared through
 * FileProvider earlier) or from the gallery, and onActivityResult turns each result into a File
 * for uploadAvatar. The fields sex, birthday, captureUri, imagePath and selectedUri carry state
 * between the click handlers, the activity result and the uploads, and every request sends the
 * same device and token form fields, runs on an IO thread and reports back on the main thread.
 */
package com.briteto.gamestore.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.briteto.gamestore.R;
import com.blankj.utilcode.util.Utils;
import com.briteto.gamestore.api.rt.RetrofitClientRt;
import com.briteto.gamestore.bean.ModifyUserInfoResponse;
import com.briteto.gamestore.bean.UploadImgResposne;
import com.briteto.gamestore.bean.UserInfoResponse;
import com.briteto.gamestore.weight.LoadProgressDialog;

import app.common.AppHelper;
import app.common.BitmapUtils;
import app.common.ImageLoadUtils;

import app.dialog.DatePickerDialog;
import app.dialog.OptionDialog2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import user.UserApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import statusbar.StatusBarUtils;

import pub.devrel.easypermissions.EasyPermissions;

import callback.ApiCallback;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
/**
 * Views are injected by ButterKnife in onCreate, and the unbinder releases them in onDestroy.
 */
public class PersonalMsgEditActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_head_edit)
    ImageView iv_head_edit;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;

    @BindView(R.id.edt_nick)
    EditText edt_nick;


    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_boy)
    LinearLayout ll_boy;
    @BindView(R.id.ll_girl)
    LinearLayout ll_girl;
    @BindView(R.id.tv_choose_birth)
    TextView tv_choose_birth;

    @BindView(R.id.view_zw)
    View view_zw;
    @BindView(R.id.tv_boy)
    TextView  tv_boy;
    @BindView(R.id.tv_girl)
    TextView tv_girl;

    @BindView(R.id.edt_per_sign)
    EditText edt_per_sign;

    /**
     * Last avatar URI chosen, from the Android 10+ camera path or from the gallery.
     */
    Uri selectedUri;
    Unbinder unbinder;
    /**
     * Absolute path of the capture file used before Android 10; set in dispatchTakePicture and
     * read back in onActivityResult once the camera returns.
     */
    String imagePath;
    /**
     * URI handed to the camera as EXTRA_OUTPUT, kept so the result handler knows where the photo
     * was written; the returned intent is not read for this.
     */
    Uri captureUri;
    /**
     * Decided once per instance: true from API 29 (Q) up, choosing MediaStore capture and
     * cache-copy gallery resolution over file paths and the DATA column.
     */
    private boolean useMediaStore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Request codes: 18 for capture and 101 for the permission request checked in
     * onRequestPermissionsResult; gallery picks use the literal 2.
     */
    private int takePhotoRequestCode = 18;
    private int permissionRequestCode = 101;

    private  LoadProgressDialog progressDialog;

    /**
     * Kept only for the profile fetch, so onDestroy can unsubscribe it before the views are
     * unbound.
     */
    private Subscription userInfoSubscription;

    /**
     * Form values sent by uploadProfile; both stay empty until the server profile loads or the
     * user picks a value. sex is "1" for the ll_boy choice and "2" for ll_girl.
     */
    private String birthday = "";
    private String sex = "";

    /**
     * Plain launcher with no extras; everything the screen shows is loaded from SpUtils and the
     * server.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalMsgEditActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_edit_msg;
    }

    @Override
    public void initView() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before loadLocalProfile and loadUserInfo, because both write to the
        // injected views.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,true);
        progressDialog = new LoadProgressDialog(this,"请稍等");

        // Cached values are shown first so the screen is not blank while the server request runs;
        // the server's answer then overwrites the head image.
        loadLocalProfile();
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fetch may still be in flight; unsubscribing first keeps onSuccess from touching
        // views that unbind releases next.
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // After the request from checkCameraPermission, a camera permission that is still denied
        // with no rationale to show means the system will not ask again, so the app's settings
        // page is the only route left.
        if (requestCode == permissionRequestCode && !hasCameraPermission(this)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ToastUtils.show(this,"请打开摄像头权限");
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @OnClick({R.id.iv_back, R.id.iv_head_edit,R.id.tv_choose_birth,R.id.ll_boy,R.id.ll_girl,R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head_edit:
                // When the permission is not yet granted, checkCameraPermission has just fired the
                // request, so this click ends here and the user taps again after answering.
                if (!checkCameraPermission()) {
                    return;
                }
                if(!hasCameraPermission(this)){
                    ToastUtils.show(this,"请打开摄像头权限");
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                    return;
                }

                // onConfirm takes a photo; onCancel opens the gallery picker, whose result comes
                // back with request code 2.
                OptionDialog2 optionDialog = new OptionDialog2(PersonalMsgEditActivity.this, new OptionDialog2.OptionListener() {
                    @Override
                    public void onConfirm() {
                        dispatchTakePicture();
                    }

                    @Override
                    public void onCancel() {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 2);
                    }
                });
                break;
            // The selected option gets shape_corner_sex and public_btn text, the other gets the
            // _select shape and black text; loadUserInfo applies the same pairs.
            case R.id.ll_boy:
                ll_boy.setBackground(getResources().getDrawable(R.drawable.shape_corner_sex));
                ll_girl.setBackground(getResources().getDrawable(R.drawable.shape_corner_sex_select));
                tv_boy.setTextColor(getResources().getColor(R.color.public_btn));
                tv_girl.setTextColor(getResources().getColor(R.color.black));
                sex = "1";
                break;
            case R.id.ll_girl:
                ll_boy.setBackground(getResources().getDrawable(R.drawable.shape_corner_sex_select));
                ll_girl.setBackground(getResources().getDrawable(R.drawable.shape_corner_sex));
                tv_boy.setTextColor(getResources().getColor(R.color.black));
                tv_girl.setTextColor(getResources().getColor(R.color.public_btn));
                sex = "2";
                break;
            // The picked date string is kept as-is in birthday and sent unchanged by
            // uploadProfile.
            case R.id.tv_choose_birth:
                DatePickerDialog datePickerDialog = new DatePickerDialog(PersonalMsgEditActivity.this, new DatePickerDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        birthday = date;
                        tv_choose_birth.setText(date);
                    }
                });
                break;
            case R.id.ll_save:
                // The limit is on the trimmed text, so "  abc  " counts 3; more than 12 characters
                // blocks the save with a toast, while an empty nickname passes.
                if (edt_nick.getText().toString().trim().length() > 12){
                    ToastUtils.show(PersonalMsgEditActivity.this,"昵称不能超过12个字");
                    return;
                }
                new StringBuilder().append("PATH=").append(getPathFromUri(this, selectedUri));

                uploadProfile();
                break;
        }
    }


    /**
     * Returns true only if CAMERA is already granted. Otherwise it requests CAMERA plus both
     * storage permissions under permissionRequestCode and returns false. Both rationale branches
     * make the same request, and the answer arrives in onRequestPermissionsResult.
     */
    private Boolean checkCameraPermission(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)

                != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)


            ) {
                String[] params = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this,

                        params,

                        permissionRequestCode);

            } else {


                // No explanation needed; request the permission
                String[] params = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this,

                        params,

                        permissionRequestCode);
            }
            return false;
        }else {
            return true;
        }
    }
    /**
     * Fetches the server profile and fills the form. The multipart body carries app version,
     * device id, model, channel and user token, the same leading fields that both uploads send.
     */
    private void loadUserInfo(){
        UserApi service = RetrofitClientRt.INSTANCE.getRetrofit().create(UserApi.class);


        MultipartBody.Builder builder     = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("version_code", "" + AppHelper.getAppVersionCode(BaseApplication.getContext()))
                .addFormDataPart("version_name", "" + AppHelper.getAppVersionName(BaseApplication.getContext()))
                .addFormDataPart("sn", "" + AppHelper.getDeviceId(Utils.getApp()))
                .addFormDataPart("model", "" + Build.MODEL)
                .addFormDataPart("manufacturer", "manufacturer")
                .addFormDataPart("os", "android")
                .addFormDataPart("device_name", "" + Build.MODEL)
                .addFormDataPart("channel_key", AppHelper.getChannel())
                .addFormDataPart("user_token", "" + AppHelper.getUserToken())
               ;


        MultipartBody requestBody = builder.build();

        // Network work runs on the IO scheduler and the callbacks run on the main thread, because
        // they update views.
        userInfoSubscription = service.getUserInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<UserInfoResponse>(BaseApplication.getContext(), false) {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(PersonalMsgEditActivity.this, message);
                    }

                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        // Only status 200 fills the form; any other status shows the server
                        // message and leaves sex and birthday as they were.
                        if (response.getStatus() == 200) {
                            ImageLoadUtils.load(iv_head,response.getData().getUserInfo().getHeadimgurl());
                            tv_choose_birth.setText(response.getData().getUserInfo().getBirthday() + "");

                            // Any sex other than 1, including 0, is shown and stored as "2", so a
                            // later save sends "2".
                            if (response.getData().getUserInfo().getSex() == 1) {
                                ll_boy.setBackground(getResources().getDrawable(R.drawable.shape_corner_sex));
                                ll_girl.setBackground(getResources().getDrawable(R.drawable.shape_corner_sex_select));
                                tv_boy.setTextColor(getResources().getColor(R.color.public_btn));
                                tv_girl.setTextColor(getResources().getColor(R.color.black));
                                sex = "1";
                            } else  {
                                ll_boy.setBackground(getResources().getDrawable(R.drawable.shape_corner_sex_select));
                                ll_girl.setBackground(getResources().getDrawable(R.drawable.shape_corner_sex));
                                tv_boy.setTextColor(getResources().getColor(R.color.black));
                                tv_girl.setTextColor(getResources().getColor(R.color.public_btn));
                                sex = "2";
                            }

                            // The server birthday replaces the field, so a save without picking a
                            // date resends it.
                            birthday = response.getData().getUserInfo().getBirthday();
                            tv_choose_birth.setText(response.getData().getUserInfo().getBirthday() + "");
                            edt_nick.setText(response.getData().getUserInfo().getNickname() + "");
                            // The signature box shows the server's bio (none shows empty), so a
                            // save without typing resends it.
                            edt_per_sign.setText(response.getData().getUserInfo().getBio());
                        }else {
                            ToastUtils.show(PersonalMsgEditActivity.this,response.getMsg());
                        }
                    }
                });
    }
    /**
     * Fills the header without network: the title, the cached head image URL that uploadAvatar
     * writes, and user_key shown as "ID:<key>". Empty or missing values leave those views
     * untouched.
     */
    private void loadLocalProfile() {

        String headImgPath = SpUtils.getString("headimgurl", "");
        if (headImgPath != null && !headImgPath.equals("")) {
            ImageLoadUtils.loadImage(this,iv_head,headImgPath);
        }
        tv_title.setText("编辑资料");
        tv_title.setTextColor(getResources().getColor(R.color.black));
        String userKey = SpUtils.getString("user_key", "");
        if (userKey != null && !userKey.equals("")) {
            tv_user_id.setText("ID:" +userKey);
        }

    }

    /**
     * Starts the camera only if some app handles ACTION_IMAGE_CAPTURE. The output target is a new
     * MediaStore row on Android 10+, or otherwise a timestamp-named file in the app's external
     * Pictures dir. If no target could be made, the camera is not started.
     */
    private void dispatchTakePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {

            File localFile = null;
            Uri localUri = null;
            if (useMediaStore){
                //通过MediaStore Q
                localUri = createImageUri();
            }else {
                //传统图片文件保存方式
                try {
                    localFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (localFile != null) {
                    imagePath = localFile.getAbsolutePath();
                    localUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", localFile)
                            : Uri.fromFile(localFile);
                }
            }

            // onActivityResult reads the output location from here, not from the returned intent.
            captureUri = localUri;

            if (localUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
                // Grants the camera app write access to the content URI it must fill.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                this.startActivityForResult(takePictureIntent, this.takePhotoRequestCode);
            }
        }
    }

    /*
    * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
    * */
    private Uri createImageUri() {
        // Inserts an empty row, so the provider chooses the name and location: the external volume
        // when storage is mounted, the internal one otherwise. If the insert returns null,
        // dispatchTakePicture does not start the camera.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) { // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }
    /**
     * 创建本地图片文件，用于保存拍照之后的图片。外部存储不可用时返回null
     */
    private File createImageFile() throws IOException {
        // The name is the current time as yyyyMMdd_HHmmss with no extension, so two calls within
        // the same second produce the same name.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        File localFile = null;
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        localFile = new File(storageDir, fileName); // 本地文件路径
        // The file is returned only when its storage volume reports MEDIA_MOUNTED; otherwise null,
        // which dispatchTakePicture treats as having no target.
        if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(localFile))) {
            return localFile;
        }
        return null;

    }

    private static String getPathFromUri(Context context, Uri uri){
        if (uri == null) { return null;}
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null){
            data = uri.getPath();
        }else if (ContentResolver.SCHEME_FILE.equals(scheme)){

            data = uri.getPath();

        }else if (ContentResolver.SCHEME_CONTENT.equals(scheme)){

            Cursor cursor = context.getContentResolver().query(uri,new String[]{MediaStore.Images.ImageColumns.DATA},null,null,null);
            if (null != cursor){
                if (cursor.moveToFirst()){
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index > -1){
                        data = cursor.getString(index);

                    }
                }
                cursor.close();
            }
        }
        return data;
    }
    /**
     * Pure check with no request, unlike checkCameraPermission; being static, it works from any
     * Context.
     */
    public static boolean hasCameraPermission(Context context) {
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    /*
     * 上传用户信息
     * */
    private  void uploadProfile(){

        // Shown before the request and dismissed in both callbacks.
        progressDialog.show();
        UserApi apiService = RetrofitClientRt.INSTANCE.getRetrofit().create(UserApi.class);
        // Read now: the answer may come after the screen is left and its views unbound.
        final String nickname = edt_nick.getText().toString().trim();

        // birthday and sex come from the click handlers or loadUserInfo, and both are empty
        // strings if neither has set them.
        MultipartBody.Builder builder     = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("version_code", "" + AppHelper.getAppVersionCode(BaseApplication.getContext()))
                .addFormDataPart("version_name", "" + AppHelper.getAppVersionName(BaseApplication.getContext()))
                .addFormDataPart("sn", "" + AppHelper.getDeviceId(Utils.getApp()))
                .addFormDataPart("model", "" + Build.MODEL)
                .addFormDataPart("manufacturer", "manufacturer")
                .addFormDataPart("os", "android")
                .addFormDataPart("device_name", "" + Build.MODEL)
                .addFormDataPart("channel_key", AppHelper.getChannel())
                .addFormDataPart("user_token", "" + AppHelper.getUserToken())
                .addFormDataPart("birthday", birthday)
                .addFormDataPart("sex", sex)
                .addFormDataPart("bio", edt_per_sign.getText().toString().trim())
                .addFormDataPart("nickname", edt_nick.getText().toString().trim())
                ;


        MultipartBody requestBody = builder.build();

        apiService.updateUserInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ModifyUserInfoResponse>(BaseApplication.getContext(), false) {
                    @Override
                    public void onFailure(String message) {
                        if(progressDialog!=null)
                            progressDialog.dismiss();
                        ToastUtils.show(PersonalMsgEditActivity.this, message);
                    }

                    @Override
                    public void onSuccess(ModifyUserInfoResponse response) {
                        if(progressDialog!=null)
                            progressDialog.dismiss();

                        // On 200, the token returned by the server and the nickname read before
                        // sending are stored in SpUtils; any other status shows the server
                        // message.
                        if (response.getStatus() == 200) {
                            SpUtils.putString("user_token", response.getData().getAs_user_token());
                            SpUtils.putString("nick_name", nickname);
                            ToastUtils.show(PersonalMsgEditActivity.this, "更新成功");
                        }else {
                            ToastUtils.show(PersonalMsgEditActivity.this, response.getMsg());
                        }
                    }
                });
    }



    /*
     * 上传用户头像
     * */
    private void uploadAvatar(File file){

        // A missing file, or one that was never written, ends the upload silently with no toast.
        if ((file == null)||(!file.exists())) {

            return;
        }
        UserApi apiService = RetrofitClientRt.INSTANCE.getRetrofit().create(UserApi.class);

        // The same leading fields as the other requests, plus the image as part "headimg", sent as
        // application/octet-stream under the file's own name.
        MultipartBody.Builder builder     = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("version_code", "" + AppHelper.getAppVersionCode(BaseApplication.getContext()))
                .addFormDataPart("version_name", "" + AppHelper.getAppVersionName(BaseApplication.getContext()))
                .addFormDataPart("sn", "" + AppHelper.getDeviceId(Utils.getApp()))
                .addFormDataPart("model", "" + Build.MODEL)
                .addFormDataPart("manufacturer", "manufacturer")
                .addFormDataPart("os", "android")
                .addFormDataPart("device_name", "" + Build.MODEL)
                .addFormDataPart("channel_key", AppHelper.getChannel())
                .addFormDataPart("user_token", "" + AppHelper.getUserToken())
                .addFormDataPart("headimg", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));

        MultipartBody requestBody = builder.build();

        apiService.uploadHeadImg(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<UploadImgResposne>(BaseApplication.getContext(), false) {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(PersonalMsgEditActivity.this, message);
                    }

                    @Override
                    public void onSuccess(UploadImgResposne response) {
                        // On success the returned URL replaces the shown image and is cached as
                        // headimgurl, which loadLocalProfile shows on the next opening; the new
                        // token is stored too.
                        if (response.getStatus() == 200) {
                            ToastUtils.show(PersonalMsgEditActivity.this, "图片更新成功");
                            ImageLoadUtils.loadImage(PersonalMsgEditActivity.this,iv_head,response.getData().getUrl());
                            SpUtils.putString("user_token",response.getData().getAs_user_token()+"");
                            SpUtils.putString("headimgurl",response.getData().getUrl()+"");
                        }else {
                            ToastUtils.show(PersonalMsgEditActivity.this,response.getMsg());
                        }
                    }
                });
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to path. The File is returned even if writing
     * failed, and uploadAvatar's exists() check then stops the upload when nothing was created.
     */
    private static File saveBitmapToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }




    /**
     * Turns a camera or gallery result into a File and uploads it at once; the profile form and
     * uploadProfile are not involved.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == takePhotoRequestCode){
            //拍照回调
            if (resultCode == RESULT_OK){
                // On Android 10+ the photo lives in the MediaStore row. It is decoded, scaled
                // through BitmapUtils with the 2000.0 limit, and rewritten as "<timestamp>.jpeg"
                // in the app's Pictures dir, so uploadAvatar gets a real file.
                if (useMediaStore){
                    iv_head.setImageURI(captureUri);
                    selectedUri = captureUri;
                    Bitmap bitmap =   BitmapUtils.decodeSampledUri(PersonalMsgEditActivity.this,selectedUri);

                    Bitmap resultBitmap = BitmapUtils.compressToSize(bitmap,2000.0);

                    try {
                        uploadAvatar(saveBitmapToFile(resultBitmap,createImageFile().getPath()+".jpeg"));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else {
                    // On earlier versions the camera wrote straight to imagePath, which is shown
                    // and then resolved back to a File through getFileFromManagedUri.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    iv_head.setImageBitmap(bitmap);
                    File file = new File(imagePath);

                    captureUri = Uri.fromFile(file);

                    uploadAvatar(getFileFromManagedUri(captureUri));
                }
            }
        } else if (requestCode == 2) {
            //相册回调
            if(data!=null){
                // The URI is shown at once and then resolved to a File: on Android 10+ by copying
                // its content into the cache dir, and before that through the DATA column.
                Uri uri = data.getData();
                if (uri!=null){
                    new StringBuilder().append("uri.getPath()相册path >>>>>>").append(uri.getPath());
                    iv_head.setImageURI(uri);
                    selectedUri = uri;
                    iv_head.setImageURI(selectedUri);
                    if (useMediaStore){
                        File resultFile = resolveFileFromUri(selectedUri,this);

                        uploadAvatar(resultFile);
                    }else {
                        uploadAvatar(getFileFromManagedUri(selectedUri));
                    }
                }
            }

        }
    }


    /**
     * managedQuery ties the cursor to this activity's lifecycle, so it is not closed here. With no
     * cursor the URI's own path is used; otherwise the DATA value of the first row is used.
     */
    private File getFileFromManagedUri(Uri uri) {
        Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
        String path;
        if (cursor == null) {
            path = uri.getPath();
        }
        else {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        }
        return new File(path);
    }

    /**
     * 将URI转换成file，Android 10及以上把content内容复制到缓存目录
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public File resolveFileFromUri(Uri uri, Context context) {
        // Returns null for a null URI and for a scheme other than file or content.
        int AndroidVersion = Build.VERSION.SDK_INT;
        if (AndroidVersion >= Build.VERSION_CODES.Q) {
            File file = null;
            if (uri == null) {
                return file;
            }
            String scheme = uri.getScheme();

            if (scheme.equals(ContentResolver.SCHEME_FILE)) {
                file = new File(uri.getPath());

            } else if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                ContentResolver contentResolver = context.getContentResolver();
                // The cache name is the numeric sum of the current millis and a random value from
                // 1000 to 2000, followed by the MIME extension. With millis 5000 and random 0.25,
                // round(1.25*1000)=1250 gives "6250.jpg" for image/jpeg.
                String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000) +
                        "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
                try {
                    InputStream is = contentResolver.openInputStream(uri);
                    File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
                    FileOutputStream fos = new FileOutputStream(cache);
                    // android.os.FileUtils.copy exists from API 29, which matches the RequiresApi
                    // Q mark. An IOException while opening or copying leaves the result null.
                    FileUtils.copy(is, fos);
                    file = cache;
                    fos.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return file;
        } else {
            // Below Q, the path is read from the DATA column of the first row of the URI's query.
            String path = null;
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(
                    uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                new StringBuilder().append("通过contentProvider获取的path>>>").append(path);
            }
            if (cursor != null) {
                cursor.close();
            }
            return new File(path);
        }
    }


}
