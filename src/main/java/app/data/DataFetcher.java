/*
 * Contract for fetching an image: the source supplies the request, and the continuation receives
 * the image result.
 */
package app.data;

import coil.request.ImageRequest;
import coil.request.ImageResult;

import kotlin.coroutines.Continuation;

public interface DataFetcher {
	
	Object fetch(ResultSource source, Continuation<? super ImageResult> continuation);
	
	interface ResultSource {
		
		ImageRequest get();
	}
}
