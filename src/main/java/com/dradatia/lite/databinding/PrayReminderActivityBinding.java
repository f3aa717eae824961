/*
 * Holds typed references to the pray reminder layout's views for data binding, plus the included
 * title layout's own binding. Each static factory ends in ViewDataBinding's bind or
 * inflateInternal with LayoutIds.pray_reminder_activity. The overloads without a component fill in
 * DataBindingUtil's default component. The class is abstract, so its fields are set only through
 * the protected constructor, which PrayReminderActivityBindingImpl calls with views taken from the
 * mapped layout.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

import com.dradatia.lite.widget.ToggleButton;

public abstract class PrayReminderActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llMorningTime;

  @NonNull
  public final LinearLayout llNightTime;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llSystem;

  /**
   * A nested binding for the included title layout rather than a view; the title's views are
   * reached through it.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  @NonNull
  public final ToggleButton toggleMorning;

  @NonNull
  public final ToggleButton toggleNight;

  @NonNull
  public final ToggleButton toggleNotification;

  @NonNull
  public final ToggleButton toggleSound;

  @NonNull
  public final TextView tvMorningTime;

  @NonNull
  public final TextView tvNightTime;

  /**
   * Only stores each reference. _localFieldCount tells ViewDataBinding how many observable local
   * fields to track, and the subclass passes 1 for titleLayout.
   */
  protected PrayReminderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDark, LinearLayout llLight, LinearLayout llMorningTime,
      LinearLayout llNightTime, LinearLayout llNotification, LinearLayout llSystem,
      AppTitleLayoutBinding titleLayout, ToggleButton toggleMorning, ToggleButton toggleNight,
      ToggleButton toggleNotification, ToggleButton toggleSound, TextView tvMorningTime,
      TextView tvNightTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDark = llDark;
    this.llLight = llLight;
    this.llMorningTime = llMorningTime;
    this.llNightTime = llNightTime;
    this.llNotification = llNotification;
    this.llSystem = llSystem;
    this.titleLayout = titleLayout;
    this.toggleMorning = toggleMorning;
    this.toggleNight = toggleNight;
    this.toggleNotification = toggleNotification;
    this.toggleSound = toggleSound;
    this.tvMorningTime = tvMorningTime;
    this.tvNightTime = tvNightTime;
  }

  public static PrayReminderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrayReminderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding produced for pray_reminder_activity is of this type; bind(View)
   * reaches this method with the default component.
   */
  @Deprecated
  public static PrayReminderActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrayReminderActivityBinding)bind(component, view, LayoutIds.pray_reminder_activity);
  }

  @Deprecated
  @NonNull
  public static PrayReminderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PrayReminderActivityBinding)inflateInternal(inflater, LayoutIds.pray_reminder_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static PrayReminderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrayReminderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflater gives the layout's root no
    // parent-specific LayoutParams.
    return (PrayReminderActivityBinding)inflateInternal(inflater, LayoutIds.pray_reminder_activity, null, false, component);
  }
}
