/*
 * Wraps an open HttpURLConnection so callers can turn a failed response into readable text and
 * then disconnect. readErrorBody checks the status class and, on failure, builds a message from
 * the URL, the status code and any error-stream body.
 */
package network;

import androidx.annotation.Nullable;

import logging.LogUtil;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponse implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Reads the error description from the http response requested from the given connection.
     * Returns null when the response code is 2xx.
     */
    @Nullable
    public final String readErrorBody() {
        boolean successful;
        try {
            // Integer division keeps only the status class: 204 / 100 is 2 and counts as success,
            // while 404 / 100 is 4 and does not. An IOException here counts as failure; if the
            // repeated getResponseCode call below also throws, the catch returns the exception
            // message instead.
            successful = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            successful = false;
        }
        if (successful) {
            return null;
        } else {
            try {
                StringBuilder error = new StringBuilder();
                error.append("Unable to fetch ")
                        .append(connection.getURL())
                        .append(". Failed with ")
                        .append(connection.getResponseCode())
                        .append("\n");
                // With no error stream, the text ends after the status line.
                if (connection.getErrorStream() == null) {
                    return error.toString();
                }
                BufferedReader errorReader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                StringBuilder errorMsg = new StringBuilder();
                try {
                    String line;
                    // readLine strips line terminators, so each line gets its '\n' back.
                    while ((line = errorReader.readLine()) != null) {
                        errorMsg.append(line);
                        errorMsg.append('\n');
                    }
                } finally {
                    // A failure while closing is swallowed so it cannot replace the text already
                    // read.
                    try {
                        errorReader.close();
                    } catch (Exception e) {
                        // ignored
                    }
                }
                error.append(errorMsg.toString());
                return error.toString();
            } catch (IOException ex) {
                LogUtil.warn("get error failed ", ex);
                return ex.getMessage();
            }
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
