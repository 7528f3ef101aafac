// Stand-in for Google Datatransport's WorkScheduler (not the real library): declaration only, reached by no job.
package upload;

public interface UploadScheduler {
}
