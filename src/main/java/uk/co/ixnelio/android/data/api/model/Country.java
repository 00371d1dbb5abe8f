/*
 * Stores a country in Realm, keyed by its id, with a display name. Country.Response is the wrapper
 * that getCountries in IxnelioService returns. ItemViewType lets a list adapter pick the row
 * layout from the class id.
 */
package uk.co.ixnelio.android.data.api.model;

import io.c0nnector.github.least.ItemViewType;
import io.c0nnector.github.least.util.UtilList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Country extends RealmObject implements ItemViewType{

    @PrimaryKey
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getViewType() {
        // Every Country returns the same view type, derived from the class, so all countries share
        // one row layout.
        return UtilList.getClassId(Country.class);
    }

    /**
     * Field name to use in Realm queries that match a country by id.
     */
    public static final String KEY_ID = "id";


    public static class Response {
        private List<Country> countries;

        public List<Country> getCountries() {
            return countries;
        }
    }

}
