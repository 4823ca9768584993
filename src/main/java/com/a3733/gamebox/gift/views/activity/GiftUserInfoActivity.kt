/*
 * Shows the signed-in account's avatar, nickname and user ID, and lets the user change the avatar,
 * nickname or password or copy the ID. To change the avatar, a dialog offers camera or album,
 * GalleryMagic returns a cropped file path, uploadAvatar sends that file, and the path the server
 * returns goes to updateAvatar, which stores the returned user. onActivityResult forwards results
 * to GalleryMagic so these picker callbacks can fire. Both update paths save the user through
 * UserManager2, reload the rows and post a UserChangedEvent on RxBus. The screen itself reloads
 * when the string "refresh_user_info" arrives, and that subscription is disposed in onDestroy.
 */
package com.a3733.gamebox.gift.views.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import butterknife.OnClick
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.bean.JBeanUser
import com.a3733.gamebox.bean.ex.JBeanImageUpload
import com.a3733.gamebox.gift.views.dialog.GiftSetAvatarDialog
import com.a3733.gamebox.gift.views.dialog.GiftUpdateNickNameDialog
import com.a3733.gamebox.magic.GalleryMagic
import com.a3733.gamebox.ui.BaseActivity
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import com.a3733.gamebox.widget.YConstraintLayout
import com.xyzx.zxsq.R
import api.ApiCallback
import api.ApiClient
import api.FileUploadApi
import app.service.UserManager2
import io.reactivex.disposables.Disposable
import image.ImageLoader
import util.ActivityNavigator
import util.ClickUtils
import util.LoadingDialog
import util.SystemUtils
import util.ToastUtil
import bus.RxBus
import java.io.File

class GiftUserInfoActivity : BaseActivity() {

    @BindView(R.id.yclAvatar)
    lateinit var yclAvatar: YConstraintLayout

    @BindView(R.id.yclNickname)
    lateinit var yclNickname: YConstraintLayout

    @BindView(R.id.yclUserId)
    lateinit var yclUserId: YConstraintLayout

    /**
     * Holds the stored user from the last refreshUserInfo and is null until then, so every read
     * goes through a safe call.
     */
    var user: BeanUser? = null
    var subscribe: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.gift_activity_user_info
    }

    override fun initData() {

    }

    override fun init() {
        super.init()

        initToolbar()
        setToolbarLineViewVisibility(View.GONE)
        setTitleText("账号管理")
        // The bus subscription is made before the first refreshUserInfo, so a refresh string
        // posted from here on is not missed.
        initRxBus()
        initView()
        refreshUserInfo()
    }

    fun initRxBus() {
        // Only the exact string "refresh_user_info" reloads the rows; other String events are
        // ignored.
        subscribe = RxBus.getDefault().toObservable(String::class.java).subscribe { s: String ->
            if ("refresh_user_info" == s) {
                refreshUserInfo()
            }
        }
    }

    fun initView() {
        // The default drawable stays in place until refreshUserInfo loads the real avatar into the
        // same ImageView.
        yclAvatar.setIvRightSize(28, 28)
        yclAvatar.setIvRightMarginRight(42)
        yclAvatar.setIvRightDrawable(R.drawable.ic_default_avatar)
        yclAvatar.ivRight.setScaleType(ImageView.ScaleType.CENTER_CROP)
        yclAvatar.ivRight.setOnClickListener { v ->
            onAvatarClick(v)
        }
    }

    /**
     * Returns the current login state. When requireLogin is true and no one is signed in, it also
     * opens LoginActivity for a result but still returns false, so the caller stops.
     */
    fun isLoggedIn(requireLogin: Boolean): Boolean {
        val loggedIn = UserManager2.getInstance().isLoggedIn
        if (!loggedIn && requireLogin) {
            LoginActivity.startForResult(activity)
        }
        return loggedIn
    }


    @OnClick(R.id.tvGiftSetAvatar)
    fun changeAvatar() {
        // Fast repeat taps are dropped, and a signed-out user is sent to login instead of seeing
        // the dialog.
        if (!ClickUtils.isFastClick() && isLoggedIn(true)) {
            GiftSetAvatarDialog(activity).apply {
                setChooseListener(object : GiftSetAvatarDialog.ChooseListener {
                    override fun onShooting() {
                        toOpenCamera()
                    }

                    override fun onAlbum() {
                        toOpenGallerySingle()
                    }

                })
            }.show()
        }
    }

    @OnClick(R.id.tvGiftSetNickName)
    fun changeNickname() {
        if (!ClickUtils.isFastClick() && isLoggedIn(true)) {
            // The dialog starts with the current nickname, and the confirmed text goes to
            // updateNickname.
            GiftUpdateNickNameDialog(activity, user?.nickname.toString())
                .apply {
                    setListener {
                        updateNickname(it)
                    }
                }
                .show()
        }
    }

    @OnClick(R.id.tvGiftChangePwd)
    fun changePwd() {
        if (!ClickUtils.isFastClick() && isLoggedIn(true)) {
            ActivityNavigator.start(activity, GiftResetPasswordActivity::class.java)
        }
    }

    @OnClick(R.id.tvGiftCopyUserId)
    fun copyUserId() {
        if (!ClickUtils.isFastClick()) {
            // Copying needs no login check; it uses the username field, which is the value shown
            // in the ID row.
            if (isEmpty(user?.username)) {
                ToastUtil.show(activity, "复制出错了")
            } else {
                SystemUtils.copyPlainText(activity, user?.username)
                ToastUtil.show(activity, "用户ID已复制到剪切板")
            }

        }
    }


    /**
     * The loading dialog is closed in both callbacks. On success the returned user replaces the
     * stored one, the server message is shown, and other screens are told through
     * UserChangedEvent.
     */
    fun updateNickname(nickname: String) {
        LoadingDialog.showLoading(activity)
        ApiClient.getInstance().changeNickname(nickname, activity, object : ApiCallback<JBeanUser>() {
            override fun onError(code: Int, errMsg: String) {
                LoadingDialog.dismissProgressDialog()

            }

            override fun onSuccess(bean: JBeanUser) {
                LoadingDialog.dismissProgressDialog()
                UserManager2.getInstance().saveUser(activity, bean.data)
                ToastUtil.show(activity, bean.msg)
                refreshUserInfo()
                RxBus.getDefault().post(UserManager2.UserChangedEvent())
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // GalleryMagic sees the result first so the camera, album and crop callbacks receive their
        // path.
        GalleryMagic.onActivityResult(activity, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.dispose(subscribe)
    }

    fun uploadAvatar(file: File?) {
        // Returning before showing the loading dialog means a missing file leaves no dialog open.
        if (file == null || !file.exists()) {
            return
        }
        LoadingDialog.showLoading(activity)
        FileUploadApi.getInstance()
            .uploadImage(
                "avatar",
                file,
                activity,
                object : ApiCallback<JBeanImageUpload>() {
                    override fun onError(code: Int, errMsg: String) {
                        LoadingDialog.dismissProgressDialog()
                    }

                    override fun onSuccess(bean: JBeanImageUpload) {
                        // the loading dialog stays open until the avatar update returns
                        val data = bean.data
                        // The `object` field of the upload response becomes the avatar value sent
                        // to changeAvatar.
                        updateAvatar(data.`object`)
                    }
                })
    }


    fun refreshUserInfo() {
        // When signed out, this opens login and leaves the rows as they were.
        if (!isLoggedIn(true)) return

        // The rows show whatever user UserManager2 last stored, so they update only after saveUser
        // has run.
        user = UserManager2.getInstance().currentUser
        ImageLoader.load(activity, user?.avatar, yclAvatar.ivRight)
        yclNickname.setRightContent(user?.nickname)
        yclUserId.setRightContent(user?.username)
    }

    fun updateAvatar(avatar: String) {
        ApiClient.getInstance().changeAvatar(avatar, activity, object : ApiCallback<JBeanUser>() {
            override fun onError(code: Int, errMsg: String) {
                LoadingDialog.dismissProgressDialog()
            }

            override fun onSuccess(bean: JBeanUser) {
                LoadingDialog.dismissProgressDialog()

                // If data is null the dialog is already closed, and the stored user and rows stay
                // unchanged.
                val user = bean.data ?: return
                UserManager2.getInstance().saveUser(activity, user)
                ToastUtil.show(activity, bean.msg)
                refreshUserInfo()
                RxBus.getDefault().post(UserManager2.UserChangedEvent())
            }
        })
    }

    private fun onAvatarClick(v: View?) {
        // The viewer opens only for a non-empty avatar URL, so the default drawable cannot be
        // opened.
        if (!ClickUtils.isFastClick() && !isEmpty(user?.avatar)) {
            ImageViewerActivity.start(activity, yclAvatar.ivRight, user?.avatar ?: (null as String?))
        }
    }

    fun toOpenCamera() {
        // The camera flow crops the picture and uploads the resulting file, while failures appear
        // only as a toast.
        GalleryMagic.selectAndCropPicture(
            activity,
            object : GalleryMagic.PathCallback {
                override fun onFailure(msg: String) {
                    ToastUtil.show(activity, msg)
                }

                override fun onSuccess(path: String) {
                    uploadAvatar(File(path))
                }

            })
    }

    fun toOpenGallerySingle() {
        GalleryMagic.selectCroppedPicture(
            activity,
            object : GalleryMagic.PathCallback {
                override fun onFailure(msg: String) {
                    ToastUtil.show(activity, msg)
                }

                override fun onSuccess(path: String) {
                    uploadAvatar(File(path))
                }
            }, 1, 1
        )

    }
}
