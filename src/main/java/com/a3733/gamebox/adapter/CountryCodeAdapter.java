/*
 * Lists countries with their dialling codes for CountryCodeActivity and groups the rows under
 * letter headers. Each bind fills in the name and code. It shows a header only where the first
 * pinyin letter differs from the row above. It also wires a throttled click that highlights the
 * row and hands the country back to the activity. The constructor casts the given activity, so
 * this adapter works only inside a CountryCodeActivity.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.ui.account.CountryCodeActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CountryCodeAdapter extends HMBaseAdapter<BeanCountry> {
    /**
     * Typed reference to the host screen, so chooseCountry can be called at click time without a
     * cast.
     */
    private CountryCodeActivity activity;

    public CountryCodeAdapter(Activity activity) {
        super(activity);
        // Passing any other kind of Activity throws ClassCastException here.
        this.activity= (CountryCodeActivity) activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new CountryCodeViewHolder(inflate(parent, R.layout.item_country_code));
    }

    public class CountryCodeViewHolder extends HMBaseViewHolder{

        @BindView(R.id.tvPinYin)
        TextView tvPinYin;
        @BindView(R.id.rlGreenCityArea)
        RelativeLayout rlGreenCityArea;
        @BindView(R.id.tvCountryName)
        TextView tvCountryName;
        @BindView(R.id.tvCountryCode)
        TextView tvCountryCode;

        public CountryCodeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCountry country = getItem(position);
            if (country == null) {
                return;
            }
            // The first row always shows the hot label instead of a letter.
            if (position == 0) {
                tvPinYin.setVisibility(View.VISIBLE);
                tvPinYin.setText(R.string.hot);
            } else {
                if (position > 0) {
                    // Compares the upper-cased first letters of this row and the previous one. If
                    // the previous pinyin starts with "a" and this one with "a", the header is
                    // hidden. If this one starts with "b", the header shows B.
                    String front = getItem(position - 1).getCountryPinYin();
                    front = front.substring(0, 1).toUpperCase();
                    String rear = getItem(position).getCountryPinYin();
                    rear = rear.substring(0, 1).toUpperCase();
                    if (!isEmpty(front) && !isEmpty(rear)) {
                        // show the letter header only where the initial changes
                        if (rear.equals(front)) {
                            tvPinYin.setVisibility(View.GONE);
                        } else {
                            tvPinYin.setVisibility(View.VISIBLE);
                        }
                    }
                    // The letter text is set whether or not the header ends up visible.
                    tvPinYin.setText(rear);
                }
            }
            tvCountryName.setText(country.getZhCountry());
            // A country code of 86 is shown as " + 86".
            tvCountryCode.setText(" + " + country.getCountryCode());
            // throttleFirst passes the first click and drops any others within the next 500 ms, so
            // a quick double tap selects only once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Resets the green area to white when it is on screen, then greys this
                            // row before reporting the choice to the activity.
                            if (rlGreenCityArea.isShown()) {
                                rlGreenCityArea.setBackgroundColor(Color.WHITE);
                            }
                            itemView.setBackgroundColor(Color.LTGRAY);
                            getCountryActivity().chooseCountry(country);
                        }
                    });
        }

    }

    CountryCodeActivity getCountryActivity() {
        return activity;
    }

}
