/*
 * Binds an IntelligentActivity's body-part images, prompt image, main image, turn button and two
 * gender icons to views found under a source view, and sends clicks on fifteen of them to the
 * activity's single onClick. The constructor looks up each view by resource id, casts it into the
 * matching activity field, keeps its own reference to every clickable view and attaches a
 * debouncing listener. unbind reverses this: it nulls the activity fields, detaches every listener
 * and drops the kept references. The layout must already be set before construction, and unbind
 * may run only once per binding.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class IntelligentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and doubles as the marker that unbinding has already
   * happened once it is null.
   */
  private IntelligentActivity target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener after the
   * activity's own fields have been nulled.
   */
  private View view2131230939;

  private View view2131231100;

  private View view2131230834;

  private View view2131230726;

  private View view2131231510;

  private View view2131231180;

  private View view2131230943;

  private View view2131231008;

  private View view2131231187;

  private View view2131231184;

  private View view2131231007;

  private View view2131230978;

  private View view2131230818;

  private View view2131230953;

  private View view2131230954;

  @UiThread
  public IntelligentActivity_ViewBinding(IntelligentActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must be
    // set first or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentActivity_ViewBinding(final IntelligentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error; castView throws in the same way when the view is not the expected
    // type.
    view = Utils.findRequiredView(source, R.id.head, "field 'mHeadView' and method 'onClick'");
    target.mHeadView = Utils.castView(view, R.id.head, "field 'mHeadView'", ImageView.class);
    view2131230939 = view;
    // The debouncing listener ignores further clicks from any debounced view until the main thread
    // re-enables clicking, so a fast double tap reaches onClick once. The clicked view is passed
    // through, which lets onClick branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.neck, "field 'mNeckView' and method 'onClick'");
    target.mNeckView = Utils.castView(view, R.id.neck, "field 'mNeckView'", ImageView.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chest, "field 'mChestView' and method 'onClick'");
    target.mChestView = Utils.castView(view, R.id.chest, "field 'mChestView'", ImageView.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abdomen, "field 'mAbdomenView' and method 'onClick'");
    target.mAbdomenView = Utils.castView(view, R.id.abdomen, "field 'mAbdomenView'", ImageView.class);
    view2131230726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waist, "field 'mWaistView' and method 'onClick'");
    target.mWaistView = Utils.castView(view, R.id.waist, "field 'mWaistView'", ImageView.class);
    view2131231510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reproductive, "field 'mReproductiveView' and method 'onClick'");
    target.mReproductiveView = Utils.castView(view, R.id.reproductive, "field 'mReproductiveView'", ImageView.class);
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining clickable views repeat the same find, cast, keep and listen sequence, each
    // sharing the activity's one onClick.
    view = Utils.findRequiredView(source, R.id.hip, "field 'mHipView' and method 'onClick'");
    target.mHipView = Utils.castView(view, R.id.hip, "field 'mHipView'", ImageView.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_leg, "field 'mLeftLegView' and method 'onClick'");
    target.mLeftLegView = Utils.castView(view, R.id.left_leg, "field 'mLeftLegView'", ImageView.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_leg, "field 'mRightLegView' and method 'onClick'");
    target.mRightLegView = Utils.castView(view, R.id.right_leg, "field 'mRightLegView'", ImageView.class);
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arm, "field 'mRightArmView' and method 'onClick'");
    target.mRightArmView = Utils.castView(view, R.id.right_arm, "field 'mRightArmView'", ImageView.class);
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_arm, "field 'mLeftArmView' and method 'onClick'");
    target.mLeftArmView = Utils.castView(view, R.id.left_arm, "field 'mLeftArmView'", ImageView.class);
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_prompting, "field 'imgPrompt' and method 'onClick'");
    target.imgPrompt = Utils.castView(view, R.id.img_prompting, "field 'imgPrompt'", ImageView.class);
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgMain is bound without a listener or a kept reference, so unbind only has to null its
    // field.
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_turn, "field 'btnTurn' and method 'onClick'");
    // btnTurn is the one view cast to Button; every other bound view is cast to ImageView.
    target.btnTurn = Utils.castView(view, R.id.btn_turn, "field 'btnTurn'", Button.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_man, "field 'icon_man' and method 'onClick'");
    target.icon_man = Utils.castView(view, R.id.icon_man, "field 'icon_man'", ImageView.class);
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_woman, "field 'icon_woman' and method 'onClick'");
    target.icon_woman = Utils.castView(view, R.id.icon_woman, "field 'icon_woman'", ImageView.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentActivity target = this.target;
    // A second call finds target already null and throws rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity fields are nulled, so the binding is marked unbound
    // even if a later step fails.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; any later use of them
    // in the activity would throw NullPointerException.
    target.mHeadView = null;
    target.mNeckView = null;
    target.mChestView = null;
    target.mAbdomenView = null;
    target.mWaistView = null;
    target.mReproductiveView = null;
    target.mHipView = null;
    target.mLeftLegView = null;
    target.mRightLegView = null;
    target.mRightArmView = null;
    target.mLeftArmView = null;
    target.imgPrompt = null;
    target.imgMain = null;
    target.btnTurn = null;
    target.icon_man = null;
    target.icon_woman = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and the kept reference is then dropped.
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230726.setOnClickListener(null);
    view2131230726 = null;
    view2131231510.setOnClickListener(null);
    view2131231510 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
  }
}
