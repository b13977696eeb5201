/*
 * Keeps a single ApiData in a static field shared by the whole process; it is set, read and
 * cleared through static methods. It also checks that a requested flow and flow step match the
 * current ones, and reports the first mismatch through a ToastListener.
 */
package com.mivenia.android.lib_base_data.api;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;

import java.util.List;

public class ApiManager {
    private static ApiData data;

    /**
     * Returns null for any form.
     */
    public List<RecordData> getDataFromFile(Form form) {
        return null;
    }

    public static ApiData getData() {
        return data;
    }

    public static void setData(ApiData data) {
        ApiManager.data = data;
    }

    @MainThread
    public static boolean checkCurrentFlowAndStep(@NonNull Long reqFlowId,
                                                  @NonNull Long reqFlowStepId,
                                                  @Nullable Long currentFlowId,
                                                  @Nullable Long currentFlowStepId,
                                                  Context context,
                                                  ToastListener listener) {

        // reqFlowId.equals(null) is false, so a null current flow id fails here. The flow is
        // checked before the step, so at most one message is shown per call.
        if (!reqFlowId.equals(currentFlowId)) {
            // The requested id is passed as text into the format string, so 12 becomes "12".
            listener.showErrorToast(String.format(context.getString(R.string.reqeust_flow_not_started), reqFlowId + ""));
            return false;
        }

        if (!reqFlowStepId.equals(currentFlowStepId)) {
            listener.showErrorToast(String.format(context.getString(R.string.reqeust_flow_step_not_started), reqFlowStepId + ""));
            return false;
        }

        return true;
    }


    /**
     * Drops the shared ApiData, so getData returns null until setData is called again.
     */
    public static void clear() {
        data = null;
    }

    public interface ToastListener {
        void showErrorToast(String message);
    }
}
