/*
 * Holds typed references to nine views of the R.layout.truco tree, including the custom MesaView,
 * plus its FrameLayout root. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each ID in a fixed order and builds the binding only once all nine are found.
 * Otherwise it throws NullPointerException naming the first ID that is missing.
 */
package io.renleno.games.truco.offline.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.renleno.games.truco.offline.lite.R;
import io.renleno.games.truco.offline.lite.ui.game.MesaView;

public final class TrucoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MesaView MesaView01;

  @NonNull
  public final Button btnAbertaFechada;

  @NonNull
  public final Button btnAceitarAumento;

  @NonNull
  public final Button btnAumento;

  @NonNull
  public final Button btnNovaPartida;

  @NonNull
  public final RelativeLayout layoutBtnNovaPartida;

  @NonNull
  public final LinearLayout layoutFimDeJogo;

  @NonNull
  public final TextView textviewEles;

  @NonNull
  public final TextView textviewNos;

  private TrucoBinding(@NonNull FrameLayout rootView, @NonNull MesaView MesaView01,
      @NonNull Button btnAbertaFechada, @NonNull Button btnAceitarAumento,
      @NonNull Button btnAumento, @NonNull Button btnNovaPartida,
      @NonNull RelativeLayout layoutBtnNovaPartida, @NonNull LinearLayout layoutFimDeJogo,
      @NonNull TextView textviewEles, @NonNull TextView textviewNos) {
    this.rootView = rootView;
    this.MesaView01 = MesaView01;
    this.btnAbertaFechada = btnAbertaFechada;
    this.btnAceitarAumento = btnAceitarAumento;
    this.btnAumento = btnAumento;
    this.btnNovaPartida = btnNovaPartida;
    this.layoutBtnNovaPartida = layoutBtnNovaPartida;
    this.layoutFimDeJogo = layoutFimDeJogo;
    this.textviewEles = textviewEles;
    this.textviewNos = textviewNos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrucoBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form passes a null parent and no attachment, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrucoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is forced false here so the root can be added to parent separately. Passing
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.truco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrucoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that could not be
    // found, and every lookup after it is skipped.
    missingId: {
      id = R.id.MesaView01;
      // If a view with this ID exists but is not a MesaView, the implicit cast in this assignment
      // throws ClassCastException instead of taking the missing-ID path.
      MesaView MesaView01 = ViewBindings.findChildViewById(rootView, id);
      if (MesaView01 == null) {
        break missingId;
      }

      id = R.id.btnAbertaFechada;
      Button btnAbertaFechada = ViewBindings.findChildViewById(rootView, id);
      if (btnAbertaFechada == null) {
        break missingId;
      }

      id = R.id.btnAceitarAumento;
      Button btnAceitarAumento = ViewBindings.findChildViewById(rootView, id);
      if (btnAceitarAumento == null) {
        break missingId;
      }

      id = R.id.btnAumento;
      Button btnAumento = ViewBindings.findChildViewById(rootView, id);
      if (btnAumento == null) {
        break missingId;
      }

      id = R.id.btnNovaPartida;
      Button btnNovaPartida = ViewBindings.findChildViewById(rootView, id);
      if (btnNovaPartida == null) {
        break missingId;
      }

      id = R.id.layoutBtnNovaPartida;
      RelativeLayout layoutBtnNovaPartida = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnNovaPartida == null) {
        break missingId;
      }

      id = R.id.layoutFimDeJogo;
      LinearLayout layoutFimDeJogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFimDeJogo == null) {
        break missingId;
      }

      // The layout ID uses an underscore, textview_eles, while the field uses camel case. The same
      // mapping holds for textview_nos below.
      id = R.id.textview_eles;
      TextView textviewEles = ViewBindings.findChildViewById(rootView, id);
      if (textviewEles == null) {
        break missingId;
      }

      id = R.id.textview_nos;
      TextView textviewNos = ViewBindings.findChildViewById(rootView, id);
      if (textviewNos == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed. The cast requires the layout root
      // to be a FrameLayout.
      return new TrucoBinding((FrameLayout) rootView, MesaView01, btnAbertaFechada,
          btnAceitarAumento, btnAumento, btnNovaPartida, layoutBtnNovaPartida, layoutFimDeJogo,
          textviewEles, textviewNos);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, a missing btnAumento yields a name of the form package:id/btnAumento.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
