/*
 * Chooses the best ViewAction among those whose filter the matcher accepts. Candidates are ranked
 * first by specificity, which counts concrete predicates and literals, then by the number of ANY
 * wildcards, and finally by their position in the input list. Both scores recurse through the
 * filter tree, summing over AND children and taking the maximum over OR branches. Any filter or
 * child that the matcher rejects scores 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FilterSelector {
    public final FilterMatcher matcher;

    public FilterSelector(FilterMatcher builtFilter) {
        this.matcher = builtFilter;
    }

    /**
     * Example: AND(ANY predicate, ANY predicate, literal) scores 2, and OR of that with a single
     * ANY predicate still scores 2, because OR takes the maximum branch.
     */
    public final int countWildcards(Filter filter){
        if(!this.matcher.matches(filter)){
            return 0;
        }

        if (filter instanceof PredicateFilter)
        {
            PredicateFilter pred = (PredicateFilter) filter;
            if (pred.value == PredicateValue.ANY)
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }
        else if (filter instanceof LiteralFilter)
        {
            return 0;
        }
        else if (filter instanceof AndFilter)
        {
            int x = 0;
            for(Filter child : (List<Filter>) ((AndFilter)filter).children){
                x += countWildcards(child);
            }
            return x;
        }
        else if (filter instanceof OrFilter)
        {
            int x = 0;
            for(Filter child : (List<Filter>) ((OrFilter)filter).children){
                x = Math.max(x, countWildcards(child));
            }
            return x;
        }
        else
        {
            DebugLog.error("Unsupported filter. Found: " + filter);
            return 0;
        }
    }

    /**
     * Mirrors countWildcards but counts concrete terms, so each literal and each non-ANY predicate
     * scores 1. Example: AND(literal, ANY predicate) scores 1.
     */
    public final int countSpecificity(Filter filter){
        if(!this.matcher.matches(filter)){
            return 0;
        }

        if (filter instanceof PredicateFilter)
        {
            PredicateFilter pred = (PredicateFilter) filter;
            if (pred.value == PredicateValue.ANY)
            {
                return 0;
            }
            else
            {
                return 1;
            }
        }
        else if (filter instanceof LiteralFilter)
        {
            return 1;
        }
        else if (filter instanceof AndFilter)
        {
            int x = 0;
            for(Filter child : (List<Filter>) ((AndFilter)filter).children){
                x += countSpecificity(child);
            }
            return x;
        }
        else if (filter instanceof OrFilter)
        {
            int x = 0;
            for(Filter child : (List<Filter>) ((OrFilter)filter).children){
                x = Math.max(x, countSpecificity(child));
            }
            return x;
        }
        else
        {
            DebugLog.error("Unsupported filter. Found: " + filter);
            return 0;
        }
    }

    /**
     * Returns null when actions is empty or no filter matches. Every element must be a ViewAction,
     * or the cast throws.
     */
    public final Action selectBest(List<Action> actions){
        List<Action> allowed = new ArrayList<>();
        for(Action action : actions){
            if(this.matcher.matches(((ViewAction)action).filter)){
                allowed.add(action);
            }
        }

        if(allowed.isEmpty()){
            return null;
        }

        List<Action> moreSpecific = new ArrayList<>();
        // Because the counter starts at 0, a matched action with specificity 0 still enters the
        // list, so moreSpecific is non-empty whenever allowed is.
        int maxSpec = 0;
        for(Action action : allowed){
            int specLevel = countSpecificity(((ViewAction)action).filter);
            if(specLevel == maxSpec){
                moreSpecific.add(action);
            }
            else if(specLevel > maxSpec){
                moreSpecific.clear();
                moreSpecific.add(action);
                maxSpec = specLevel;
            }
        }

        if(moreSpecific.isEmpty()){
            return null;
        }
        else if (moreSpecific.size() == 1){
            return moreSpecific.get(0);
        }

        List<Action> mostWildcards = new ArrayList<>();
        int maxWildcards = 0;
        for(Action action : moreSpecific){
            // Breaks specificity ties in favour of more ANY bindings. Example: AND(literal, ANY)
            // and a bare literal both have specificity 1, but the first has 1 wildcard against 0,
            // so it wins.
            int wildcardLevel = countWildcards(((ViewAction)action).filter);
            if(wildcardLevel == maxWildcards){
                mostWildcards.add(action);
            }
            if(wildcardLevel > maxWildcards){
                mostWildcards.clear();
                mostWildcards.add(action);
                maxWildcards = wildcardLevel;
            }
        }

        if(mostWildcards.isEmpty()){
            return null;
        }
        else if(mostWildcards.size() == 1){
            return mostWildcards.get(0);
        }
        else{
            //return first definition

            for(Action action : actions){
                // Any tie that remains goes to whichever tied action comes earliest in the
                // caller's list.
                if(mostWildcards.contains(action)){
                    return action;
                }
            }

            return null;
        }
    }

    /**
     * Applies the same matcher test as the first step of selectBest, without ranking, and keeps
     * the input order.
     */
    public final ArrayList<Action> filterAllowed(List<Action> actions){
        ArrayList<Action> targets = new ArrayList<>();
        for(Action action : actions){
            if(matcher.matches(((ViewAction)action).filter)){
                targets.add(action);
            }
        }
        return targets;
    }

}
