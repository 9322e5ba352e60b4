/*
 * Holds typed references to sixteen views of calendar_activity: an ExpCalendarView with two arrow
 * images, three LinearLayout sections (loadView, emplyLine and contentLine), a loading label, and
 * several sleep-related text views plus a status image. The class is abstract: a subclass finds
 * the views and passes them in. Callers obtain an instance through the static inflate and bind
 * overloads, each of which sends the calendar_activity layout id to ViewDataBinding. Nothing here
 * changes visibility, so switching between those sections is left to callers.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

import sun.bob.mcalendarview.views.ExpCalendarView;

public abstract class CalendarActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ExpCalendarView calendarExp;

  @NonNull
  public final LinearLayout contentLine;

  @NonNull
  public final LinearLayout emplyLine;

  @NonNull
  public final ImageView lastCalendar;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final LinearLayout loadView;

  @NonNull
  public final ImageView nextCalendar;

  @NonNull
  public final TextView nightTime;

  @NonNull
  public final TextView sleepDurationHour;

  @NonNull
  public final TextView sleepDurationMinute;

  @NonNull
  public final TextView sleepEfficiency;

  @NonNull
  public final TextView sleepStatus;

  @NonNull
  public final ImageView sleepStatusImg;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final TextView title;

  /**
   * The sixteen views arrive in alphabetical field order, and many share a type, such as the
   * TextViews, LinearLayouts and ImageViews. A misordered argument from the subclass would
   * therefore compile and land in the wrong field.
   */
  protected CalendarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView backImg, @NonNull ExpCalendarView calendarExp,
      @NonNull LinearLayout contentLine, @NonNull LinearLayout emplyLine,
      @NonNull ImageView lastCalendar, @NonNull TextView loadText, @NonNull LinearLayout loadView,
      @NonNull ImageView nextCalendar, @NonNull TextView nightTime,
      @NonNull TextView sleepDurationHour, @NonNull TextView sleepDurationMinute,
      @NonNull TextView sleepEfficiency, @NonNull TextView sleepStatus,
      @NonNull ImageView sleepStatusImg, @NonNull TextView sleepTime, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.calendarExp = calendarExp;
    this.contentLine = contentLine;
    this.emplyLine = emplyLine;
    this.lastCalendar = lastCalendar;
    this.loadText = loadText;
    this.loadView = loadView;
    this.nextCalendar = nextCalendar;
    this.nightTime = nightTime;
    this.sleepDurationHour = sleepDurationHour;
    this.sleepDurationMinute = sleepDurationMinute;
    this.sleepEfficiency = sleepEfficiency;
    this.sleepStatus = sleepStatus;
    this.sleepStatusImg = sleepStatusImg;
    this.sleepTime = sleepTime;
    this.title = title;
  }

  /**
   * Adds the default binding component and defers to the four-argument overload with the same
   * parent and attach flag.
   */
  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarActivityBinding>inflateInternal(inflater, R.layout.calendar_activity, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must add getRoot() to a window or a parent.
   */
  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarActivityBinding>inflateInternal(inflater, R.layout.calendar_activity, null, false, component);
  }

  @NonNull
  public static CalendarActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the untyped component straight through to ViewDataBinding.bind, keyed by the
   * calendar_activity layout id.
   */
  @Deprecated
  @NonNull
  public static CalendarActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarActivityBinding)bind(component, view, R.layout.calendar_activity);
  }
}
