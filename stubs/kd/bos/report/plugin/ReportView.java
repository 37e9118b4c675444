// Stand-in for the host report platform: the form's screen is the console.
package kd.bos.report.plugin;

public class ReportView {

    private String notification;

    public void showTipNotification(String message) {
        show(message);
    }

    public void showErrorNotification(String message) {
        show(message);
    }

    /**
     * The last notification shown.
     */
    public String getNotification() {
        return notification;
    }

    private void show(String message) {
        notification = message;
        System.out.println(message);
    }
}
