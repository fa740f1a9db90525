/*
 * Callback that receives a byte array together with its DetectResultBean.
 */
package detect;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface DetectListener {
    void onDetectResult(byte[] data, DetectResultBean detectResultBean);
}
