// Functions ZDPortalWebViewBinder calls on loaded content: plain text, search highlights, thread content.
// Results go back through the binder's "ThreadContent" interface (DetailLayoutHolder).
function getPlainText(html) {
    var div = document.createElement("div");
    div.innerHTML = html || document.body.innerHTML;
    var text = div.textContent || div.innerText || "";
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

function highlight(word) {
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
    var count = highlight(word);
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
