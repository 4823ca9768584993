package service

import android.app.Activity
import android.content.Context
import api.ApiCallback
import api.ApiClient
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.a3733.gamebox.gift.bean.BeanAccount
import com.a3733.gamebox.gift.bean.BeanAllCoupon
import com.a3733.gamebox.gift.bean.BeanClassify
import com.a3733.gamebox.gift.bean.BeanGiftHomeIndex
import com.a3733.gamebox.gift.bean.BeanGiftPackageLib
import com.a3733.gamebox.gift.views.activity.GiftGameDetailActivity

/**
 * Requests of the gift screens (home, classify, gift package library, coupons, gift accounts),
 * sent through ApiClient with the common parameters. Called both as GameService.x(...) and as
 * GameService.instance.x(...).
 */
object GameService {

    /**
     * Returns the object itself, so GameService.instance.x and GameService.x reach the same
     * singleton.
     */
    val instance: GameService
        get() = this

    /**
     * Fetched on each use rather than kept.
     */
    private val client: ApiClient
        get() = ApiClient.getInstance()

    /** api/gift/index: the gift home page. */
    fun <T : BeanGiftHomeIndex?> getHomeIndex(activity: Activity?, callback: ApiCallback<T>) {
        // T only types the callback; the answer is always parsed as the named bean class.
        post(activity, callback, BeanGiftHomeIndex::class.java, "api/gift/index", emptyMap())
    }

    /** api/gift/classify: gift classes with their games. */
    fun <T : BeanClassify?> getClassify(activity: Activity?, callback: ApiCallback<T>) {
        post(activity, callback, BeanClassify::class.java, "api/gift/classify", emptyMap())
    }

    /** api/gift/packageLib: games with a gift account. */
    fun <T : BeanGiftPackageLib?> getGiftPackageLib(activity: Activity?, callback: ApiCallback<T>) {
        post(activity, callback, BeanGiftPackageLib::class.java, "api/gift/packageLib", emptyMap())
    }

    /** api/gift/account: the account of one gift package (taken for the user). */
    fun <T : BeanAccount?> getGiftAccount(context: Context?, id: String?, callback: ApiCallback<T>) {
        // A Context that is not an Activity is passed on as a null activity.
        post(context as? Activity, callback, BeanAccount::class.java, "api/gift/account", mapOf("id" to id))
    }

    /** Coupons of a game (api/coupon/coupon). */
    fun <T : BeanAllCoupon?> getAllCoupon(activity: Activity?, gameId: String?, xhId: String?, callback: ApiCallback<T>) {
        post(activity, callback, BeanAllCoupon::class.java, "api/coupon/coupon", mapOf("gameId" to gameId, "xhId" to xhId))
    }

    fun receiveCoupon(activity: Activity?, couponId: String?, gameId: String?, callback: ApiCallback<JBeanBase>) {
        client.takeCoupon(activity, couponId, gameId, callback)
    }

    /** api/card/get: the gift's code, for the account in the game that the game detail holds (getXiaoHaoId). */
    fun getCardNumber(activity: Activity?, cardId: String?, gameId: String?, callback: ApiCallback<JBeanGetCardNumber>) {
        // The account id is null unless the activity is a GiftGameDetailActivity.
        client.getCardNumber(cardId, (activity as? GiftGameDetailActivity)?.getXiaoHaoId(), activity, callback)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> post(activity: Activity?, callback: ApiCallback<T>, type: Class<*>, path: String,
                         extra: Map<String, String?>) {
        // Common parameters go in first, so an extra with the same key replaces them.
        val params = client.buildCommonParams()
        for ((key, value) in extra) {
            params[key] = value
        }
        client.subscribeRequest(activity, callback, type as Class<T>, client.request(path, params))
    }
}
