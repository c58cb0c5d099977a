package k0;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** The app's foreground start from API 29, with the service types that the manifest declares. */
public final class h_2 {
    public static void e(Service service, Notification notification) {
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }
}
