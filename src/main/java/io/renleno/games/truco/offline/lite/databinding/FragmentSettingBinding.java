/*
 * View binding for the settings layout. inflate builds the view tree and hands it to bind, which
 * looks up each required child by id and keeps typed references to them; getRoot returns the
 * ScrollView root. If any of the eight ids is absent, bind stops with a NullPointerException that
 * names it. The layout must therefore keep every one of these ids, and its root must be a
 * ScrollView.
 */
package io.renleno.games.truco.offline.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.renleno.games.truco.offline.lite.R;

/**
 * Holds one final reference for each required child. The private constructor sets every field
 * once, and only bind calls that constructor.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button fab;

  @NonNull
  public final EditText gameLevel;

  @NonNull
  public final LinearLayout linearAbout;

  @NonNull
  public final Switch switchBaralhoLimpo;

  @NonNull
  public final Switch switchtFala;

  @NonNull
  public final Switch switchtModoSilencioso;

  @NonNull
  public final Switch switchtModoVibrar;

  @NonNull
  public final Switch switchtTentoMineiro;

  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull Button fab,
      @NonNull EditText gameLevel, @NonNull LinearLayout linearAbout,
      @NonNull Switch switchBaralhoLimpo, @NonNull Switch switchtFala,
      @NonNull Switch switchtModoSilencioso, @NonNull Switch switchtModoVibrar,
      @NonNull Switch switchtTentoMineiro) {
    this.rootView = rootView;
    this.fab = fab;
    this.gameLevel = gameLevel;
    this.linearAbout = linearAbout;
    this.switchBaralhoLimpo = switchBaralhoLimpo;
    this.switchtFala = switchtFala;
    this.switchtModoSilencioso = switchtModoSilencioso;
    this.switchtModoVibrar = switchtModoVibrar;
    this.switchtTentoMineiro = switchtTentoMineiro;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added below by hand. A true
    // attachToParent therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump out with id still holding the id that was
    // not found.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first one is
      // reported.
      id = R.id.fab;
      Button fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.gameLevel;
      EditText gameLevel = ViewBindings.findChildViewById(rootView, id);
      if (gameLevel == null) {
        break missingId;
      }

      id = R.id.linearAbout;
      LinearLayout linearAbout = ViewBindings.findChildViewById(rootView, id);
      if (linearAbout == null) {
        break missingId;
      }

      id = R.id.switchBaralhoLimpo;
      Switch switchBaralhoLimpo = ViewBindings.findChildViewById(rootView, id);
      if (switchBaralhoLimpo == null) {
        break missingId;
      }

      id = R.id.switchtFala;
      Switch switchtFala = ViewBindings.findChildViewById(rootView, id);
      if (switchtFala == null) {
        break missingId;
      }

      id = R.id.switchtModoSilencioso;
      Switch switchtModoSilencioso = ViewBindings.findChildViewById(rootView, id);
      if (switchtModoSilencioso == null) {
        break missingId;
      }

      id = R.id.switchtModoVibrar;
      Switch switchtModoVibrar = ViewBindings.findChildViewById(rootView, id);
      if (switchtModoVibrar == null) {
        break missingId;
      }

      id = R.id.switchtTentoMineiro;
      Switch switchtTentoMineiro = ViewBindings.findChildViewById(rootView, id);
      if (switchtTentoMineiro == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ScrollView; any other root type throws
      // ClassCastException.
      return new FragmentSettingBinding((ScrollView) rootView, fab, gameLevel, linearAbout,
          switchBaralhoLimpo, switchtFala, switchtModoSilencioso, switchtModoVibrar,
          switchtTentoMineiro);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
