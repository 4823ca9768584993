/*
 * Turns a button into a send-code control with a cooldown. init builds one chain: clicks,
 * throttled to one per second, go through the caller's request function, and every value it emits
 * disables the button and counts down second seconds on the label. countdownObserver then
 * re-enables the button and sets the final text according to the voice-code flag. reset and
 * setCountOver dispose that chain and resubscribe the same countdown and observer, so init must
 * run before either.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GetCodeButton extends AppCompatButton {

    public String defaultText = "获取验证码";

    public GetCodeButton(Context context) {
        super(context);
    }

    public GetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Disposing ends click handling as well as any running countdown, since both live in the one
     * subscription.
     */
    public void dispose() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void init(final int second, Function<Object, ObservableSource<Boolean>> func) {
        setText(defaultText);
        countdown = RxView.clicks(this)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(func)
                .flatMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object o) throws Exception {
                        RxView.enabled(GetCodeButton.this).accept(false);
                        RxTextView.text(GetCodeButton.this)
                                .accept("重新发送(" + second + "秒)");

                        // interval emits 0 one second in, and take(second) stops after second
                        // ticks; the map turns tick n into seconds left. For second = 60 the label
                        // reads 60 at once, then 59 down to 0, and 0 re-enables the button.
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(second)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        return second - (aLong + 1);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        countdownObserver = new Consumer<Long>() {
            @Override
            public void accept(Long second) throws Exception {
                endSend = second == 0;
                if (second == 0) {
                    RxView.enabled(GetCodeButton.this).accept(true);
                    if (enableVoiceCode) {
                        RxTextView.text(GetCodeButton.this).accept("收不到验证码？");
                        countOver = true;
                    } else {
                        RxTextView.text(GetCodeButton.this)
                                .accept(defaultText);
                        countOver = false;
                    }
                } else {
                    RxTextView.text(GetCodeButton.this)
                            .accept("重新发送(" + second + "秒)");
                }
            }
        };

        subscription = countdown.subscribe(countdownObserver);
    }

    public boolean isCountOver() {
        return countOver;
    }
    public boolean isEndSend() {
        return endSend;
    }

    public boolean isSendVoiceCode() {
        return sendVoiceCode;
    }

    public void reset() {
        dispose();
        setEnabled(true);
        setText(defaultText);
        // Resubscribing is needed because dispose also dropped the click listener; without it the
        // button would be enabled but do nothing.
        subscription = countdown.subscribe(countdownObserver);
    }

    public void setCountOver(boolean countOver) {
        this.countOver = countOver;
        // Only true cuts a running countdown short and shows the voice-code prompt; false just
        // stores the flag.
        if (countOver) {
            dispose();
            setEnabled(true);
            setText("收不到验证码？");
            subscription = countdown.subscribe(countdownObserver);
        }
    }

    public void setEnableVoiceCode(boolean enable) {
        this.enableVoiceCode = enable;
        if (!enable) {
            countOver = false;
        }
    }

    public void setSendVoiceCode(boolean sendVoiceCode) {
        this.sendVoiceCode = sendVoiceCode;
    }

    public Disposable subscription;
    public boolean sendVoiceCode;
    public boolean enableVoiceCode; // 可使用语音验证码
    public Observable<Long> countdown;
    public Consumer<Long> countdownObserver;
    public boolean countOver; // 开启的语音验证码是否结束
    public boolean endSend; // 验证码倒计时是否结束
}
