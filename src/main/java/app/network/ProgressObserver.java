package app.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.beltera.domain.model.dto.ErrorBody;
import com.beltera.domain.model.response.ResponseGlobal;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shows an optional progress bar while a request runs and turns failures into onApiError calls.
 * T is the type handleData receives (callers usually read a ResponseGlobal); the observer itself
 * takes any item, as ApiService passes it on as Observer<Any>.
 */
public abstract class ProgressObserver<T> implements Observer<Object> {
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);
  private Disposable disposable;
  private final ProgressBar progressBar;

  public ProgressObserver(ProgressBar progressBar, int mask, DefaultConstructorMarker marker) {
    // Mask bit 1 means the caller left the bar out, giving null and no progress display.
    this((mask & 1) != 0 ? null : progressBar);
  }

  public ProgressObserver() {
    this((ProgressBar) null);
  }

  // Receives each item; by default it goes on to onApiSuccess.
  public void handleData(T obj) {
    onApiSuccess(obj);
  }

  // Success hook for observers that don't override handleData; a ResponseGlobal goes on to
  // handleResponse.
  public void onApiSuccess(Object data) {
    if (data instanceof ResponseGlobal) {
      handleResponse((ResponseGlobal<?>) data);
    }
  }

  public void handleResponse(ResponseGlobal<?> response) {
  }

  /**
   * A non-null last argument always throws. Mask bit 2 replaces the message with an empty string
   * before dispatch.
   */
  public static void onErrorDefault$default(ProgressObserver progressObserver, int code, String message, int mask, Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError");
    } else {
      if ((mask & 2) != 0) {
        message = "";
      }
      progressObserver.onApiError(code, message);
    }
  }

  private static final void hideProgressOnError(ProgressObserver progressObserver) {
    ProgressBar progressBar = progressObserver.progressBar;
    if (progressBar != null) {
      // 8 is View.GONE.
      progressBar.setVisibility(8);
    }
  }

  private static final void hideProgressOnNext(ProgressObserver progressObserver) {
    ProgressBar progressBar = progressObserver.progressBar;
    if (progressBar != null) {
      progressBar.setVisibility(8);
    }
  }

  private static final void showProgress(ProgressObserver progressObserver) {
    ProgressBar progressBar = progressObserver.progressBar;
    if (progressBar != null) {
      // 0 is View.VISIBLE.
      progressBar.setVisibility(0);
    }
  }

  // Stream completed: release the subscription.
  @Override
  public void onComplete() {
    Disposable disposable = this.disposable;
    if (disposable != null) {
      disposable.dispose();
    }
  }

  // Subscribed: show the progress bar and keep the subscription.
  @Override
  public void onSubscribe(Disposable disposable) {
    ProgressObserver progressObserver = this;
    // View changes must run on the main thread, so the bar is shown later, after this method has
    // already stored the subscription.
    new Handler(Looper.getMainLooper()).post(() -> {
        showProgress(progressObserver);
    });
    this.disposable = disposable;
  }

  public ProgressObserver(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  // Subclasses override this to react to API errors.
  public void onApiError(int code, String message) {
    onError(code, message);
  }

  // Error hook with the same code and message as onApiError, for observers that override this one.
  public void onError(int code, String message) {
  }

  // Stream failed: hide the progress bar and report the error.
  @Override
  public void onError(Throwable e) {
    ProgressObserver progressObserver = this;
    // Posted, so hiding may happen after onApiError has already run.
    new Handler(Looper.getMainLooper()).post(() -> {
        hideProgressOnError(progressObserver);
    });
    boolean isHttpError = e instanceof HttpException;
    String errorJson = null;
    if (isHttpError) {
      if (((HttpException) e).code() == 429) {
        // 429 is reported without reading the error body.
        onApiError(429, "Too many requests");
      } else {
        boolean reported = false;
        try {
          Response response = ((HttpException) e).response();
          if (response != null) {
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
              // The body can be read only once, so it is kept in errorJson for the log and the
              // parse.
              errorJson = responseBody.string();
            }
          }
          Log.d("SILOS", errorJson == null ? "exception message is null" : errorJson);
          // Gson returns null for null input, which falls through to an empty message.
          ErrorBody errorBody = (ErrorBody) new Gson().fromJson(errorJson, ErrorBody.class);
          int code = ((HttpException) e).code();
          String message;
          if (errorBody == null || (message = errorBody.getMessage()) == null) {
            message = "";
          }
          reported = true;
          onApiError(code, message);
        } catch (IllegalStateException | JsonParseException | IOException parseError) {
          // On a read or parse failure the error is logged and reported with an empty message.
          Log.d("SILOS", "Parsing error");
          if (!reported) onApiError(((HttpException) e).code(), "");
        }
      }
    } else {
      String message = e.getMessage();
      Log.e("SILOS", message == null ? "exception without message" : message);
      // Non-HTTP failures always report code -1 with an empty message.
      onErrorDefault$default(this, -1, null, 2, null);
    }
  }

  // New item: hide the progress bar and pass the data on.
  @Override
  @SuppressWarnings("unchecked")
  public void onNext(Object t) {
    ProgressObserver progressObserver = this;
    // Only the hide is posted; handleData runs at once on the calling thread, possibly before the
    // bar disappears.
    new Handler(Looper.getMainLooper()).post(() -> {
        hideProgressOnNext(progressObserver);
    });
    handleData((T) t);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    private Companion() {
    }
  }
}
