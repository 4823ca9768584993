/*
 * Renders the gift home page as one RecyclerView whose rows come from BeanCommon items, each
 * item's viewType choosing a row holder. Each holder either collapses its row, when the item's
 * game or card list is null or empty, or fills a header and a nested list adapter built fresh on
 * every bind. The collapsing and restoring both go through setVisible, because recycled holders
 * may have been hidden by an earlier bind. Taps are filtered by ClickUtils.isFastClick and then
 * open routes through ARouter or post an RxBus event.
 */
package com.a3733.gamebox.gift.views.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.BeanCommon
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.gift.widget.GiftHomeGameTabLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.xyzx.zxsq.R
import util.DensityUtils
import app.common.TextHighlighter
import image.ImageLoader
import bus.RxBus
import util.ClickUtils

class GiftHomeAdapter(activity: Activity) : HMBaseAdapter<BeanCommon?>(activity) {

    override fun getItemViewType(position: Int, item: BeanCommon?): Int {
        // The double-bang throws a NullPointerException if either the item or its viewType is
        // null, so every item in the list must carry a viewType.
        return item?.viewType!!
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        // Types 3 and 2 inflate the same vertical layout and differ only in the holder, which
        // feeds games or cards into it; any other type gets a zero-height placeholder.
        return when (viewType) {
            4 -> TopBannerHolder(inflate(parent, R.layout.gift_home_index_top_banner))
            1 -> GameHorizontalHolder(inflate(parent, R.layout.gift_home_index_horizontal))

            3 -> GameVerticalHolder(
                inflate(
                    parent,
                    R.layout.gift_home_index_vertical
                )
            )

            2 -> WelfareHolder(
                inflate(
                    parent,
                    R.layout.gift_home_index_vertical
                )
            )

            else -> object : HMBaseViewHolder(View(activity).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            }) {
                // Hides the placeholder on every bind so that unknown row types never take up
                // space.
                override fun onBind(position: Int) {
                    itemView.visibility = View.GONE
                    itemView.layoutParams.height = 0
                }
            }
        }
    }

    /**
     * Height and visibility change together: GONE with height 0 fully collapses the row, and
     * WRAP_CONTENT restores the size when a recycled holder that was hidden is bound to a
     * non-empty item.
     */
    fun setVisible(view: View, isVisible: Boolean) {
        if (isVisible) {
            view.visibility = View.VISIBLE
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            view.visibility = View.GONE
            view.layoutParams.height = 0
        }
    }

    /**
     * Shows a header title and a tab strip with one tab per game.
     */
    inner class GameTabHolder(itemView: View) : HMBaseViewHolder(itemView) {
        @BindView(R.id.tabAction)
        lateinit var tabAction: GiftHomeGameTabLayout
        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView
        init {
            ButterKnife.bind(this, itemView)
        }

        public override fun onBind(position: Int) {
            val item = getItem(position)
            val gameList = item?.gameList
            if (gameList.isNullOrEmpty()) {
                setVisible(itemView, false)
                return
            }
            setVisible(itemView, true)
            tvTitle.text = item?.headerTitle
            // The tab view factory is registered before init is given the game list.
            tabAction.setOnCallBack { item -> this.buildActionTab(item) }
            tabAction.init(activity, gameList)
        }

        /**
         * Builds one tab view showing the icon, the title and a line such as rating 8.5 with types
         * ["", "RPG", "Card"], which gives "8.5分 | RPG", where only the first type for which
         * isEmpty is false is added.
         */
        private fun buildActionTab(item: BeanGame?): View {
            val view = View.inflate(activity, R.layout.gift_home_action_tab, null)
            val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            val tvScoreAndType = view.findViewById<TextView>(R.id.tvScoreAndType)
            ImageLoader.loadRounded(
                this@GiftHomeAdapter.activity, item?.getTitlepic(),
                ivIcon, 12f, R.drawable.shape_place_holder
            )
            tvTitle.text = item?.getTitle()
            val type = item?.getType()
            val sb = StringBuilder()
            // item!! throws if the tab is built for a null game; a null rating is appended by
            // StringBuilder as the text "null".
            sb.append(item!!.rating?.rating).append('分')
            if (!type.isNullOrEmpty()) {
                for (iType in type) {
                    if (!isEmpty(iType)) {
                        sb.append(" | ").append(iType)
                        break
                    }
                }
            }
            tvScoreAndType.text = sb.toString()
            view.setOnClickListener { v: View? -> openGameDetail(item, v) }
            return view
        }

        private fun openGameDetail(bean: BeanGame?, view: View?) {
            if (ClickUtils.isFastClick()) return
            // If bean is null, bean?.id.toString() yields the string "null", which is still passed
            // as the id extra.
            ARouter.getInstance().build("/vest/game_detail")
                .withString("id", bean?.id.toString())
                .navigation()
        }
    }

    inner class GameVerticalHolder(itemView: View) : HMBaseViewHolder(itemView) {
        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView
        @BindView(R.id.tvMore)
        lateinit var tvMore: TextView
        @BindView(R.id.rv)
        lateinit var rv: RecyclerView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * A new GiftHomeGameAdapter is created on every bind, so no nested state carries over when
         * this holder is recycled for another item.
         */
        public override fun onBind(position: Int) {
            val item = getItem(position)
            val gameList = item?.gameList
            if (gameList.isNullOrEmpty()) {
                setVisible(itemView, false)
                return
            }
            setVisible(itemView, true)
            tvTitle.text = item?.headerTitle
            tvMore.visibility = View.VISIBLE
            tvMore.setOnClickListener { v: View? -> this.openGameList(v) }
            val adapter: HMBaseAdapter<BeanGame> = GiftHomeGameAdapter(activity)
            adapter.setEnableFooter(false)
            rv.layoutManager = LinearLayoutManager(activity)
            // Nested scrolling is turned off so that the inner vertical list does not scroll on
            // its own inside the outer list.
            rv.isNestedScrollingEnabled = false
            rv.adapter = adapter
            // Passes 8dp as the second and fourth values and 0 for the others.
            TextHighlighter.setPadding(rv, 0, DensityUtils.dp2px(8f), 0, DensityUtils.dp2px(8f))
            adapter.addItems(gameList, true)
        }

        /**
         * Instead of navigating, posts the "game_list" event on RxBus, and whatever subscribes to
         * that event handles the "more" tap.
         */
        private fun openGameList(v: View?) {
            if (!ClickUtils.isFastClick()) {
                RxBus.getInstance().post("game_list")
            }
        }
    }

    inner class GameHorizontalHolder(itemView: View) : HMBaseViewHolder(itemView) {
        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView
        @BindView(R.id.tvMore)
        lateinit var tvMore: TextView
        @BindView(R.id.rv)
        lateinit var rv: RecyclerView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Same flow as the vertical holder, but it uses an image adapter and a horizontal
         * LinearLayoutManager to get a sideways scrolling strip.
         */
        public override fun onBind(position: Int) {
            val item = getItem(position)
            val gameList = item?.gameList
            if (gameList.isNullOrEmpty()) {
                setVisible(itemView, false)
                return
            }
            setVisible(itemView, true)
            tvTitle.text = item?.headerTitle
            val adapter: HMBaseAdapter<BeanGame> = GiftHomeGameImageAdapter(activity)
            adapter.setEnableFooter(false)
            rv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rv.isNestedScrollingEnabled = false
            rv.adapter = adapter
            // Passes 12dp and 16dp and 12dp for the first three values and 0 for the last.
            TextHighlighter.setPadding(
                rv,
                DensityUtils.dp2px(12f),
                DensityUtils.dp2px(16f),
                DensityUtils.dp2px(12f),
                0
            )
            adapter.addItems(gameList, true)
        }
    }

    inner class WelfareHolder(itemView: View) : HMBaseViewHolder(itemView) {
        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView
        @BindView(R.id.tvMore)
        lateinit var tvMore: TextView
        @BindView(R.id.rv)
        lateinit var rv: RecyclerView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Reads cardList rather than gameList; an item whose gameList is filled but whose cardList
         * is empty is collapsed here.
         */
        public override fun onBind(position: Int) {
            val item = getItem(position)
            val cardList = item?.cardList
            if (cardList.isNullOrEmpty()) {
                setVisible(itemView, false)
                return
            }
            setVisible(itemView, true)
            tvTitle.text = item?.headerTitle
            tvMore.visibility = View.VISIBLE
            tvMore.setOnClickListener { v -> openGiftPackage(v) }
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(activity)
            TextHighlighter.setPadding(rv, 0, DensityUtils.dp2px(11f), 0, 0)
            val adapter: HMBaseAdapter<BeanCard> = GiftHomeCardAdapter(activity)
            adapter.setEnableFooter(false)
            rv.adapter = adapter
            adapter.addItems(cardList, true)
        }
    }

    /**
     * Shared by WelfareHolder's "more" button; the fast-click check drops repeated taps before the
     * gift package library route is opened.
     */
    private fun openGiftPackage(v: View?) {
        if (!ClickUtils.isFastClick()) {
            ARouter.getInstance().build("/vest/gift_package_lib").navigation()
        }
    }

    inner class TopBannerHolder(itemView: View) : HMBaseViewHolder(itemView) {
        @BindView(R.id.ivThumb)
        lateinit var ivThumb: ImageView

        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView

        @BindView(R.id.tvScoreAndType)
        lateinit var tvScoreAndType: TextView

        init {ButterKnife.bind(this, itemView)
        }

        /**
         * The null check on gameList is done before the item!! and gameList!![0] below: a
         * non-empty list means the item is not null and index 0 exists.
         */
        public override fun onBind(position: Int) {
            val item = getItem(position)
            val cardList = item?.gameList
            if (cardList.isNullOrEmpty()) {
                setVisible(itemView, false)
                return
            }
            setVisible(itemView, true)
            // 由于顶部仅一个, 所以这里没有使用recycleView，直接进行获取第一个元素
            val game = item!!.gameList!![0]
            ImageLoader.loadRounded(
                activity, game.videoThumb, ivThumb, 12f,
                R.drawable.shape_place_holder
            )
            tvTitle.text = game.title
            val typeList: List<String> = game.type
            val sb: StringBuilder = java.lang.StringBuilder()
            sb.append(game.rating?.rating).append('分')
            // Unlike buildActionTab, every type for which isEmpty is false is appended, so rating
            // 9 with types ["Action", "", "RPG"] gives "9分 | Action | RPG".
            if (typeList.isNotEmpty()) {
                for (s in typeList) {
                    if (isEmpty(s)) continue
                    sb.append(" | ").append(s)
                }
            }
            tvScoreAndType.text = sb.toString()
            // The whole row is the click target and opens the detail page of the first game.
            itemView.setOnClickListener { v: View? -> this.openGameDetail(game, v) }
        }

        /**
         * Same guard and route as the tab holder, so a null bean again sends "null" as the id.
         */
        private fun openGameDetail(bean: BeanGame?, view: View?) {
            if (ClickUtils.isFastClick()) return
            ARouter.getInstance().build("/vest/game_detail")
                .withString("id", bean?.id.toString())
                .navigation()
        }
    }
}
