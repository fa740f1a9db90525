/*
 * Shows a non-focusable, non-touchable overlay view through the window manager and lets callers
 * post text to it. Attaching, text updates and removal are all posted to the handler from
 * HandlerHolder, so they run in posting order on that handler's thread. The single lazily created
 * instance holds the overlay. Remove detaches it but keeps the reference, so a later add does
 * nothing; destroy also clears the reference, so the next add builds a new view.
 */
package floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.didi.sdk.log.view.FloatingView;
import com.peltelin.driver.util.SystemServiceUtil;

import threads.HandlerHolder;

public class FloatingViewManager
{
  public static  FloatingViewManager instance;

  public static  FloatingViewManager getInstance()
  {
    // The outer check skips the lock once the instance exists; the inner check stops two threads
    // that both saw null from each creating one.
    if (instance == null)
      synchronized (FloatingViewManager.class) {
        if (instance == null)
          instance = new FloatingViewManager();
      }
    return instance;
  }

  public  Handler handler = HandlerHolder.getHandler();

  public  FloatingView floatingView = null;

  public void addFloatingView(Context contex){
    // Only the first add, or the first add after destroy, creates the view; the view is built on
    // the calling thread while attaching it is posted.
    if (floatingView==null){
      final  WindowManager windowManager = (WindowManager) SystemServiceUtil.getSystemService(contex,Context.WINDOW_SERVICE);

      if(floatingView==null){
        floatingView = new FloatingView(contex);
      }
      handler.post(new Runnable() {
        @Override
        public void run() {
          addToWindow(windowManager);
        }
      });

    }
  }

  public void setMessage(final  String message) {
    if (floatingView!=null && !TextUtils.isEmpty(message)){
      handler.post(new Runnable() {
        @Override
        public void run() {
          floatingView.setMsg(message);
        }
      });
    }

  }

  public final void addToWindow(WindowManager windowManager) {
    WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    mParams.format = PixelFormat.TRANSPARENT;
    mParams.x = 0;
    // With the default centered gravity, a 1920-pixel-tall display gives y = -960, which lifts the
    // view toward the top edge.
    mParams.y = -windowManager.getDefaultDisplay().getHeight() / 2;
    windowManager.addView(floatingView, mParams);
  }

  public  void destroyFloatingView(final Context context){
    if (context==null){
      return;
    }
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (floatingView==null){
          return;
        }
        WindowManager windowManager = (WindowManager) SystemServiceUtil.getSystemService(context,Context.WINDOW_SERVICE);
        // Only an attached view has a parent, so this skips removal when the view was never
        // attached or was already removed.
        if (floatingView.getParent()!=null){
          windowManager.removeView(floatingView);
        }
        floatingView=null;
      }
    });
  }


  public  void removeFloatingView(final Context context){
    if (context==null){
      return;
    }
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (floatingView==null){
          return;
        }
        WindowManager windowManager = (WindowManager) SystemServiceUtil.getSystemService(context,Context.WINDOW_SERVICE);
        if (floatingView.getParent()!=null){
          windowManager.removeView(floatingView);
        }
      }
    });
  }

}
