/*
 * Sends one query to several suggestion providers, waits until each has answered, then merges
 * their lists into one capped list for the caller. The constructor creates one provider per
 * requested type and sorts them by type order, and that order sets the order of the merge.
 * currentQuery is read and written under this object's lock, so a merge that finishes for an older
 * query is dropped. The merged list holds at most MAX_PROVIDER_COUNT entries, and each provider
 * adds up to its own getProviderCount.
 */
package com.fennenex.browser.featureswitcher.suggestions;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AggregateSuggestionsProvider implements SuggestionProvider {

	private static final int MAX_PROVIDER_COUNT = 5;
	
	private ArrayList suggestionProviders;
	private String currentQuery;
	
	public AggregateSuggestionsProvider(EnumSet<SuggestionProviderType> providerTypes) {
		this.suggestionProviders = new ArrayList();
		for (SuggestionProviderType type : providerTypes) {
			suggestionProviders.add(type.newInstance());
		}
		// Sorts by the enum order of SuggestionProviderType, and providers reporting a null type
		// go last.
		Collections.sort(suggestionProviders, new Comparator<SuggestionProvider>() {
            @Override
            public int compare(SuggestionProvider lhs, SuggestionProvider rhs) {
                SuggestionProviderType lht = lhs.getProviderType();
                SuggestionProviderType rht = rhs.getProviderType();
                if (lht == null) {
                    return (rht == null) ? 0 : 1;
                } else if (rht == null) {
                    return -1;
                }
                return lht.compareTo(rht);
            }

        });
	}
	
	@Override
	public void getSuggestions(
            Context context,
            final String query,
            final SuggestionProvider$SuggestionListener suggestionListener) {
	    
		synchronized (this) {
        	currentQuery = query;
        }
		
		// currentQuery is updated before this check, so even an empty query makes pending merges
		// for earlier queries be discarded. The empty case then reports null rather than an empty
		// list.
		if(query.length() > 0) {
			final HashMap suggestionMap = new HashMap();
			// Starts at the number of providers and counts down once per successful answer. Only
			// the answer that brings it to zero starts the merge, so the merge waits for the
			// slowest provider.
			final AtomicInteger suggestionProvidersLeft = new AtomicInteger(suggestionProviders.size());
			for(final SuggestionProvider provider : (ArrayList<SuggestionProvider>) suggestionProviders) {
				provider.getSuggestions(context, query, new SuggestionProvider$SuggestionListener() {
					@Override
					public void onSuggestions(List suggestions) {
						// Providers may answer on different threads, so writes to the shared
						// HashMap are serialized on the map itself.
						synchronized(suggestionMap) {
							suggestionMap.put(provider, suggestions);
						}
						if(suggestionProvidersLeft.decrementAndGet() == 0) {
							aggregateSuggestions(query, suggestionListener, suggestionMap);
						}
					}

					@Override
					public void onError(String errorMessage) {
						// Errors go straight to the caller without counting down, so no merged
						// result follows for this query.
						suggestionListener.onError(errorMessage);
						
					}
				});
			}
		} else {
			suggestionListener.onSuggestions(null);
		}
	}
	
	@SuppressWarnings("unchecked")
	final void aggregateSuggestions(String query, SuggestionProvider$SuggestionListener suggestionListener, HashMap suggestionMap) {
		synchronized(this) {
			// If the user types "ca" and then "cat", a merge for "ca" that completes after
			// currentQuery became "cat" returns here without notifying the listener.
			if(!query.equals(currentQuery)) {
				return;
			}
		}
		
		List suggestions = new LinkedList();
		for(SuggestionProvider provider : (ArrayList<SuggestionProvider>) suggestionProviders) {
			if(suggestions.size() >= getProviderCount()) {
				break;
			}
			
			// Trims a provider's share to the space left. With a cap of 5, 3 collected and a
			// provider offering 4, only 2 are taken.
			int maxSuggestions = provider.getProviderCount();
			if(suggestions.size() + maxSuggestions > getProviderCount()) {
				maxSuggestions = getProviderCount() - suggestions.size();
			}
			// Relies on each provider's getProviderCount not exceeding the size of the list it
			// delivered; otherwise get(i) throws.
			List providerSuggestions = (List) suggestionMap.get(provider);
			for(int i = 0; i < maxSuggestions; ++i) {
				suggestions.add(providerSuggestions.get(i));
			}
		}
		
		suggestionListener.onSuggestions(suggestions);
	}

	@Override
	public SuggestionProviderType getProviderType() {
		return SuggestionProviderType.AGGREGATE;
	}

	@Override
	public int getProviderCount() {
		return MAX_PROVIDER_COUNT;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("AggregateSuggestionsProvider {");
		for(SuggestionProvider provider : (ArrayList<SuggestionProvider>) suggestionProviders) {
			sb.append(provider.toString());
		}
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Orders suggestions by descending sort value, so a value of 7 comes before a value of 3.
	 */
	private Comparator suggestionComparator = new Comparator() {
		@Override
		public int compare(Object lhs, Object rhs) {
			int lvalue = ((SuggestionProvider$Suggestion) lhs).getSortValue();
			int rvalue = ((SuggestionProvider$Suggestion) rhs).getSortValue();
			return lvalue > rvalue ? -1 : (lvalue == rvalue ? 0 : 1);
		}
	};
}
