/*
 * An entity that pairs an int id with an image Uri. Equality compares the id and then the uri, and
 * the hash combines both.
 */
package app.pdf;

import android.net.Uri;

import java.util.Objects;

import list.entity.EntityBase;

public final class ImageItem extends EntityBase {

    public final int id;
    public final Uri uri;

    public ImageItem(int pos, Uri uri) {
        this.id = pos;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageItem)) {
            return false;
        }
        ImageItem o = (ImageItem)other;
        if (id != o.id) {
            return false;
        } else if (!Objects.equals(uri, o.uri)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is id times 31 plus the uri's hash; for example, id 2 with a uri hash of 10
        // gives 72.
        return (id * 31 + uri.hashCode());
    }

    @Override
    public String toString() {
        return "Image2Pdf(id=" + id + ", uri=" + uri + ')';
    }
}
