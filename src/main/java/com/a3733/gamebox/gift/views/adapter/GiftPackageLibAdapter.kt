/*
 * Binds each gift game to a row showing its icon, title, first type, rating, and either a free-get
 * button or the account it already holds. onBindViewHolder first hides the account views through
 * setHasAccount. It shows them again only when the item carries an account, and then limits the
 * copy-link button to rows that also have a non-empty download address. Tapping free-get asks
 * GameService for an account. A successful reply is stored in the item and the row is rebound,
 * which switches it to the account layout.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import api.ApiCallback
import butterknife.BindView
import butterknife.ButterKnife
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.gift.bean.BeanAccount
import com.a3733.gamebox.gift.bean.BeanGiftPackageLib
import com.jakewharton.rxbinding2.view.RxView
import com.xyzx.zxsq.R
import image.ImageLoader
import service.GameService
import util.SystemUtils
import util.ToastUtil
import java.util.concurrent.TimeUnit

class GiftPackageLibAdapter(activity: Activity) : HMBaseAdapter<BeanGiftPackageLib.BeanGiftGame>(activity) {
    override fun onCreate(parent: ViewGroup, viewType: Int): HMBaseViewHolder {
        return NormalViewHolder(inflate(parent, R.layout.item_gift_package_lib))
    }

    // Shows either the account details or the free-get button
    fun setHasAccount(hasAccountVh: NormalViewHolder, hasAccount: Boolean) {
        hasAccountVh.tvAccount.visibility = if (hasAccount) View.VISIBLE else View.GONE
        hasAccountVh.tvPassword.visibility = if (hasAccount) View.VISIBLE else View.GONE
        hasAccountVh.tvCopyPassword.visibility = if (hasAccount) View.VISIBLE else View.GONE
        hasAccountVh.tvCopyAccount.visibility = if (hasAccount) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the button's space in the layout; onBindViewHolder sets
        // this visibility again right after, based on the download address.
        hasAccountVh.btnCopyLink.visibility = if (hasAccount) View.VISIBLE else View.INVISIBLE
        hasAccountVh.btFreeGet.visibility = if (hasAccount) View.INVISIBLE else View.VISIBLE
        hasAccountVh.tvGetAccountSuccess.visibility =
            if (hasAccount) View.VISIBLE else View.INVISIBLE
    }

    override fun onBindViewHolder(holder: HMBaseViewHolder, position: Int) {
        val item = getItem(position)
        val viewHolder = holder as NormalViewHolder
        // Rows are recycled, so every bind starts from the no-account state; otherwise a row
        // reused for a game without an account would still show the previous game's credentials.
        setHasAccount(viewHolder, false)
        viewHolder.tvTitle.text = item.title
        ImageLoader.load(activity, item.titlepic, viewHolder.ivIcon)
        val type = item.type
        // Only the first type entry is shown; a null or empty list leaves the text as it was.
        if (type != null && !type.isEmpty()) {
            viewHolder.tvType.text = type[0]
        }
        val rating = item.rating
        if (rating != null) {
            // The numeric rating is turned into text and a fixed suffix character is appended.
            viewHolder.tvScope.text = rating.rating.toString() + "分"
        }

        val account = item.account
        if (account != null) {
            viewHolder.tvAccount.text = "账号：${account.account}"
            viewHolder.tvPassword.text = "密码：${account.password}"
            setHasAccount(viewHolder, true)
        }

        // The copy-link button needs both an account and a download address. With an account but
        // an empty down_a, the button becomes INVISIBLE even though setHasAccount has just made it
        // visible.
        val hasLink = if (item.down_a.isNotEmpty()) true else false
        viewHolder.btnCopyLink.visibility =
            if (item.account != null && hasLink) View.VISIBLE else View.INVISIBLE

        viewHolder.btnCopyLink.setOnClickListener {
            SystemUtils.copyToClipboard(activity, item.down_a)
            ToastUtil.show(activity, "地址已复制到剪切板")
        }

        viewHolder.tvCopyAccount.setOnClickListener {
            // The safe call passes null when the row has no account.
            SystemUtils.copyToClipboard(activity, item.account?.account)
            ToastUtil.show(activity, "账号已复制到剪切板")
        }
        viewHolder.tvCopyPassword.setOnClickListener {
            SystemUtils.copyToClipboard(activity, item.account?.password)
            ToastUtil.show(activity, "密码已复制到剪切板")
        }

        // throttleFirst keeps the first tap and drops further taps for 500 ms, so a quick double
        // tap sends a single account request.
        RxView.clicks(viewHolder.btFreeGet)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                GameService.instance.getGiftAccount(activity, item.id, object : ApiCallback<BeanAccount?>() {
                    override fun onSuccess(bean: BeanAccount?) {
                        // A reply without data is ignored, and the row keeps showing the free-get
                        // button.
                        if (bean?.data == null) return
                        item.account = BeanGiftPackageLib.Account(bean.data.info.account, bean.data.info.password)
                        // The position is the one captured at bind time. Rebinding it reruns
                        // onBindViewHolder, which now finds item.account set and shows the
                        // credentials instead of the button.
                        notifyItemChanged(position)
                    }

                    // Errors leave the row unchanged, with free-get still showing.
                    override fun onError(errCode: Int, msg: String) {

                    }
                })
            }

        super.onBindViewHolder(holder, position)
    }

    inner class NormalViewHolder(view: View) : HMBaseViewHolder(view) {

        /**
         * Left empty; all binding for this holder happens in the adapter's onBindViewHolder.
         */
        override fun onBind(position: Int) {

        }

        @BindView(R.id.iv_icon)
        lateinit var ivIcon: ImageView

        @BindView(R.id.tv_game_name)
        lateinit var tvTitle: TextView

        @BindView(R.id.tv_score)
        lateinit var tvScope: TextView

        @BindView(R.id.tv_type)
        lateinit var tvType: TextView

        @BindView(R.id.btn_free_get)
        lateinit var btFreeGet: Button

        @BindView(R.id.tv_account)
        lateinit var tvAccount: TextView

        @BindView(R.id.tv_password)
        lateinit var tvPassword: TextView

        @BindView(R.id.tv_copy_account)
        lateinit var tvCopyAccount: TextView

        @BindView(R.id.tv_copy_password)
        lateinit var tvCopyPassword: TextView

        @BindView(R.id.btn_copy_link)
        lateinit var btnCopyLink: Button

        @BindView(R.id.tv_get_account_scuuess)
        lateinit var tvGetAccountSuccess: TextView

        init {
            // Fills the @BindView fields from the inflated view. Because they are lateinit,
            // reading any of them before this runs throws.
            ButterKnife.bind(this, view)

        }
    }
}
