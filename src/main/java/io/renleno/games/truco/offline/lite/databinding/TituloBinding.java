/*
 * Wraps the view tree inflated from R.layout.titulo and keeps direct references to its three
 * buttons beside its FrameLayout root. Both inflate overloads inflate the layout and pass the root
 * to bind. bind can also be called on a tree that already exists. The constructor is reached only
 * after every button lookup succeeds, so a returned binding never holds a null field.
 */
package io.renleno.games.truco.offline.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.renleno.games.truco.offline.lite.R;

public final class TituloBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBluetooth;

  @NonNull
  public final Button btnJogar;

  @NonNull
  public final Button btnOpcoes;

  private TituloBinding(@NonNull FrameLayout rootView, @NonNull Button btnBluetooth,
      @NonNull Button btnJogar, @NonNull Button btnOpcoes) {
    this.rootView = rootView;
    this.btnBluetooth = btnBluetooth;
    this.btnJogar = btnJogar;
    this.btnOpcoes = btnOpcoes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TituloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TituloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.titulo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TituloBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor. id still
    // holds the ID that was not found, so the exception names the first absent button in lookup
    // order.
    missingId: {
      id = R.id.btnBluetooth;
      Button btnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetooth == null) {
        break missingId;
      }

      id = R.id.btnJogar;
      Button btnJogar = ViewBindings.findChildViewById(rootView, id);
      if (btnJogar == null) {
        break missingId;
      }

      id = R.id.btnOpcoes;
      Button btnOpcoes = ViewBindings.findChildViewById(rootView, id);
      if (btnOpcoes == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another view type throws
      // ClassCastException.
      return new TituloBinding((FrameLayout) rootView, btnBluetooth, btnJogar, btnOpcoes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
