/*
 * Wraps the feedback text in the request body sent by sendFeedback.
 */
package uk.co.ixnelio.android.data.api.model;

public class Feedback {
    public static class Body {
        private String text;

        public Body(String feedback) {
            text = feedback;
        }
    }
}
