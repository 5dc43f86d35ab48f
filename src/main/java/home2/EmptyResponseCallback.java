/*
 * A ProgressObserver whose response handler does nothing and whose API-error handler only defers
 * to the base class; syncWidgetSettings uses it when the answer is not needed.
 */
package home2;

import app.network.ProgressObserver;

import com.beltera.domain.model.response.ResponseGlobal;

public final class EmptyResponseCallback extends ProgressObserver {
   EmptyResponseCallback() {
      super(null, 1, null);
   }

   @Override
   public void onApiError(int code, String message) {
      super.onApiError(code, message);
   }

   @Override
   public void handleData(Object data) {
      this.handleResponse((ResponseGlobal) data);
   }

   public void handleResponse(ResponseGlobal response) {
   }
}
