package com.cyvinex.s2s.transmitter;

import com.cyvinex.s2s.builder.request.IRequest;
import com.cyvinex.s2s.builder.request.RequestCommon;
import com.cyvinex.s2s.builder.request.RequestHeartbeat;
import com.cyvinex.s2s.utils.HTTPClient;
import com.cyvinex.s2s.utils.IHttpClientCallback;
import com.cyvinex.s2s.utils.Logger;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Simple transmitter for the S2S requests using the exponential back-off algorithm.
 * Each request is sent as fast as possible.
 * If an error occurs while sending, the transmitter will start joining the requests to a linked list,
 * sending the list when the requests succeed and then again with checking the delay after each success.
 * When every request succeeds the system will return to operate in send on demand strategy.
 */
public class ExpBackoffTransmitter implements ITransmitter {

    private final static int BASE_DELAY = 500;
    private final static int MAX_DELAY = 32000;

    private final Object lock = new Object();

    private ScheduledExecutorService executorService = new ScheduledThreadPoolExecutor(1);
    private HTTPClient.Instantiable httpClient = new HTTPClient.Instantiable();

    private final String trackingUrl;

    private long currentDelay;

    RequestNode lastNode;

    public ExpBackoffTransmitter(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    @Override
    public void sendRequest(IRequest request) {
        RequestNode requestNode = new RequestNode();
        requestNode.request = request;

        requestNode.run();
    }

    public boolean shouldBeResent(RequestCommon request) {
        // Non-heartbeat requests are always resent; heartbeats only when flagged as most recent.
        return !isHeartbeatRequest(request) || ((RequestHeartbeat )request).isMostRecent;
    }

    public boolean isHeartbeatRequest(RequestCommon request) {
        return (request instanceof RequestHeartbeat && Objects.equals(request.getRequestType(), "HB"));
    }

    void setExecutorService(ScheduledExecutorService executorService) {
        this.executorService = executorService;
    }

    void setHttpClient(HTTPClient.Instantiable httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * One queued or in-flight request; nodes form a singly linked list whose tail is lastNode,
     * guarded by lock.
     */
    private class RequestNode implements Runnable, IHttpClientCallback {

        IRequest request;
        RequestNode nextNode;

        int numberOfAttempts;

        @Override
        public void onCompletion(boolean success) {
            numberOfAttempts++;

            if (success) {
                onSuccess();
            } else {
                onFailure();
            }
        }

        void onFailure() {
            long delay = 0, newDelay = -1;

            // numberOfAttempts has already been incremented, so 1 means this was the request's
            // first send.
            boolean isFirstNode = numberOfAttempts <= 1;

            synchronized (lock) {
                if (isFirstNode) {
                    // A queue already exists, so this node is only linked behind the last node and
                    // not scheduled; delay -1 skips the back-off step and it is sent when its
                    // predecessor succeeds.
                    if (lastNode != null) {
                        lastNode.nextNode = this;
                        delay = -1;
                    } else {
                        // First failure with an empty queue restarts the back-off from BASE_DELAY.
                        currentDelay = 0;
                    }

                    lastNode = this;
                }

                if (delay >= 0) {
                    // Doubles per failed attempt, starting at 500 ms and capped at 32000: 500,
                    // 1000, 2000, 4000, 8000, 16000, 32000, 32000.
                    currentDelay = currentDelay <= 0 ? BASE_DELAY : Math.min(MAX_DELAY, currentDelay * 2);
                    newDelay = currentDelay;
                }
            }

            // Heartbeats that are not the most recent are dropped instead of retried, and the
            // chain moves on to the next node.
            if (newDelay >= 0 && shouldBeResent((RequestCommon) request))  {
                schedule(this, newDelay);
            } else if (newDelay >= 0) {
                RequestNode nextNodeToSend;

                synchronized (lock) {
                    nextNodeToSend = this.nextNode;

                    if (nextNodeToSend == null) {
                        lastNode = null;
                    }
                }

                if (nextNodeToSend != null) {
                    schedule(nextNodeToSend, newDelay);
                }
            }

            if (isFirstNode) {
                Logger.logD("failed to send request: " + request.getAsUrlString());
            }
        }

        void onSuccess() {
            // A first-try success means the node was never queued, so there is no chain to
            // continue.
            if (numberOfAttempts <= 1) {
                Logger.logD("sent request: " + request.getAsUrlString());
                return;
            }

            RequestNode nextNodeToSend = null;

            synchronized (lock) {
                // Read under the lock so a node appended concurrently by onFailure is either seen
                // here or lastNode is cleared before it links.
                nextNodeToSend = this.nextNode;

                if (nextNodeToSend == null) {
                    lastNode = null;
                }
            }

            try {
                Logger.logD("resent request: " + request.getAsUrlString());

                if (nextNodeToSend != null) {
                    // Sends the next queued request immediately; its own callback continues the
                    // chain.
                    nextNodeToSend.run();
                    nextNodeToSend = null;
                }
            } finally {
                // If for some reason the execution throws an exception trying to execute the next request, we have to make sure we need to continue
                if (nextNodeToSend != null) {
                    // Reached only if run threw, so the chain is not stalled.
                    schedule(nextNodeToSend, BASE_DELAY);
                }
            }
        }

        @Override
        public void run() {
            httpClient.post(trackingUrl, request.getAsUrlString(), this);
        }

        void schedule(RequestNode node, long delay) {
            executorService.schedule(node, delay, TimeUnit.MILLISECONDS);
        }
    }
}
