/*
 * A clickable text span that draws its text in a set color, with or without underline, and runs an
 * action on click. Each click is pushed into a subject, and a subscription made at construction
 * passes on at most one click per second to the action. The subscription is added to the caller's
 * CompositeDisposable, so clearing that disposable stops all further actions.
 */
package com.dalverex.dayworkapp.core

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder as None
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class ClickableSpanHelper(
    private val compositeDisposable: CompositeDisposable,
    @ColorInt private val textColor: Int = Color.BLACK,
    private val underlined: Boolean = false,
    private val action: () -> Unit,

    ) : ClickableSpan() {

    /**
     * A BehaviorSubject also replays its latest item to any later subscriber, but only one
     * subscription is made here.
     */
    private val clickStream = BehaviorSubject.create<None>()

    init {
        // throttleFirst passes the first click and then drops others for 1000 ms on the main
        // thread. For example, clicks at 0, 300 and 1100 ms run the action at 0 and 1100.
        compositeDisposable += clickStream
            .throttleFirst(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { action.invoke() }
    }

    override fun onClick(widget: View) {
        clickStream.onNext(None())
    }

    /**
     * This replaces the default link styling, so the span shows textColor and underlines only when
     * underlined is true.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underlined
        ds.color = textColor
    }
}
