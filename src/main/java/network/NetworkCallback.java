/*
 * Turns Retrofit's two outcomes into the desk hooks: a response reaches onSuccess with its body or
 * ends in a failure code, and a transport failure always ends in onFailure with 106. Subclasses
 * implement onSuccess and onFailure and may override onServerError, which sees the buffered error
 * body first.
 */
package network;

import com.zoho.desk.asap.api.ZDPortalException;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the desk API tasks. A null body with a code other than 204 is error 106
 * (onServerError, then onFailure); a 204 is accepted for PUT, POST and DELETE only, else 104.
 */
public abstract class NetworkCallback implements Callback {

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        if (body == null) {
            if (response.code() != 204) {
                // The error body is read before the failure hook; it is null when absent or
                // unreadable.
                onServerError(new ZDPortalException(106, "Server exception"), toErrorResponse(response.errorBody()));
                onFailure(new ZDPortalException(106, "Server exception"));
                return;
            }
            String method = call.request().method();
            if (!"put".equalsIgnoreCase(method) && !"post".equalsIgnoreCase(method) && !"delete".equalsIgnoreCase(method)) {
                onFailure(new ZDPortalException(104, "No data"));
                return;
            }
        }
        // A 204 to DELETE, for example, reaches here with body null, so onSuccess must accept
        // null.
        onSuccess(body);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        onFailure(new ZDPortalException(106, "Server exception"));
    }

    private static ErrorResponse toErrorResponse(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            BufferedSource source = errorBody.source();
            // Asking for Long.MAX_VALUE bytes pulls the whole body into the source's buffer.
            source.request(Long.MAX_VALUE);
            return new ErrorResponse(source.getBuffer());
        } catch (Exception e) {
            return null;
        }
    }

    public void onServerError(ZDPortalException exception, ErrorResponse errorResponse) {
    }

    public abstract void onFailure(ZDPortalException exception);

    public abstract void onSuccess(Object response);
}
