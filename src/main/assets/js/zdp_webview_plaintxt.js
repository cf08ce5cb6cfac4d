// Functions ZDPortalWebViewBinder calls on loaded content: plain text, search highlights, thread content.
// Results go back through the binder's "ThreadContent" interface (DetailLayoutHolder).
// Where reading stands in the page's text: the text asked for is the page's from there on (all of it, or from the
// spoken word on when reading resumes).
var readFrom = 0;

function getPlainText(html) {
    var div = document.createElement("div");
    div.innerHTML = html || document.body.innerHTML;
    var text = div.textContent || div.innerText || "";
    readFrom = Math.max(0, document.body.textContent.length - text.length);
    if (window.ThreadContent) {
        ThreadContent.onPlainTextFetched(text, div.innerHTML);
    }
    return text;
}

function hideTheContentUntilLoad() {
    document.body.style.visibility = "hidden";
}

function setThreadContent(content, isDark) {
    document.body.innerHTML = content;
    if (isDark && typeof enhanceReadabilityForDarkTheme === "function") {
        enhanceReadabilityForDarkTheme();
    }
    document.body.style.visibility = "visible";
}

function setBackgroundColor(color, isDark) {
    document.body.style.backgroundColor = color;
    if (isDark) {
        document.body.style.color = "#ECECEC";
    }
}

function removeHighLight() {
    var marks = document.querySelectorAll("span.zdp-highlight");
    for (var i = 0; i < marks.length; i++) {
        var mark = marks[i];
        mark.parentNode.replaceChild(document.createTextNode(mark.textContent), mark);
    }
    document.body.normalize();
}

// The spoken word: marks its first occurrence from where reading stands and reports its place and the page's html
// from it on (which resume reads).
function highlight(word) {
    removeHighLight();
    var lower = (word || "").toLowerCase();
    var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, null, false);
    var offset = 0;
    while (lower && walker.nextNode()) {
        var node = walker.currentNode;
        var index = node.nodeValue.toLowerCase().indexOf(lower, Math.max(0, readFrom - offset));
        if (index >= 0) {
            var range = document.createRange();
            range.setStart(node, index);
            range.setEnd(node, index + word.length);
            var span = document.createElement("span");
            span.className = "zdp-highlight";
            range.surroundContents(span);
            readFrom = offset + index + word.length;
            var rect = span.getBoundingClientRect();
            range.setStartBefore(span);
            range.setEndAfter(document.body.lastChild);
            var rest = document.createElement("div");
            rest.appendChild(range.cloneContents());
            if (window.ThreadContent) {
                ThreadContent.wordCoordinates(Math.round(rect.left + window.scrollX), Math.round(rect.top + window.scrollY), rest.innerHTML);
            }
            return 1;
        }
        offset += node.nodeValue.length;
    }
    return 0;
}

function markMatches(word) {
    removeHighLight();
    if (!word) {
        return 0;
    }
    var lower = word.toLowerCase();
    var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, null, false);
    var nodes = [];
    while (walker.nextNode()) {
        nodes.push(walker.currentNode);
    }
    var count = 0;
    for (var i = 0; i < nodes.length; i++) {
        var node = nodes[i];
        var text = node.nodeValue;
        var index = text.toLowerCase().indexOf(lower);
        if (index < 0) {
            continue;
        }
        var fragment = document.createDocumentFragment();
        var start = 0;
        while (index >= 0) {
            fragment.appendChild(document.createTextNode(text.substring(start, index)));
            var span = document.createElement("span");
            span.className = "zdp-highlight";
            span.textContent = text.substr(index, word.length);
            fragment.appendChild(span);
            count++;
            start = index + word.length;
            index = text.toLowerCase().indexOf(lower, start);
        }
        fragment.appendChild(document.createTextNode(text.substring(start)));
        node.parentNode.replaceChild(fragment, node);
    }
    return count;
}

function highlightMatchedWords(word, selectedIndex) {
    var count = markMatches(word);
    var marks = document.querySelectorAll("span.zdp-highlight");
    var top = 0;
    if (selectedIndex >= 0 && selectedIndex < marks.length) {
        marks[selectedIndex].className = "zdp-highlight zdp-highlight-selected";
        marks[selectedIndex].scrollIntoView({ block: "center" });
        top = Math.round(marks[selectedIndex].getBoundingClientRect().top + window.scrollY);
    }
    if (window.ThreadContent) {
        ThreadContent.totalWordCount(count, top);
    }
    return count;
}
