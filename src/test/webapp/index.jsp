<%@ taglib uri="urn:com.cj.sort" prefix="s" %>
<html><body><pre>
sorted:[<s:sort>
pear
apple
fig
</s:sort>]
commas:[<s:sort delimiter="," direction="desc">pear,apple,fig</s:sort>]
mixed:[<s:sort direction="DeSc">
pear
apple
fig
</s:sort>]
unsorted:[<s:sort cond="false">
pear
apple
fig
</s:sort>]
reversed:[<s:sort cond="false" direction="desc">
pear
apple
fig
</s:sort>]
blank:[<s:sort>
   
</s:sort>]
empty:[<s:sort/>]
stored:[<s:sort id="fruits">
pear
apple
fig
</s:sort>]
fruits:[<%= fruits %>]
<s:sort id="none"></s:sort>none:[<%= none %>]
</pre></body></html>
