// Stand-in for PdfViewPager (es.voghdev.pdfviewpager), written for this project; not the
// library's code. Only the download listener the callers implement.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
