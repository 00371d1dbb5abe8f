/*
 * Models one place search hit, with a place id, formatted address and two components. Response
 * wraps the list returned by searchPlace. The place id can then be passed to getPlace to fetch
 * full details.
 */
package uk.co.ixnelio.android.data.api.model;

import java.util.List;

public class GooglePlace {
    private String place_id;
    private String formatted_address;
    private String component1;
    private String component2;

    public String getPlaceId() {
        return place_id;
    }

    public String getFormattedAddress() {
        return formatted_address;
    }

    public String getComponent1() {
        return component1;
    }

    public String getComponent2() {
        return component2;
    }

    public static class Response {
        private List<GooglePlace> places;

        public List<GooglePlace> getPlaces() {
            return places;
        }
    }
}
