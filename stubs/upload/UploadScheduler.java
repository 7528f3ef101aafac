// Stand-in for Google Datatransport's WorkScheduler (not the real library): declaration only, reached by nothing the app runs.
package upload;

public interface UploadScheduler {
}
