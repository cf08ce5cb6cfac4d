// Dark-theme readability: drops the inline colours content brings so the dark stylesheet applies.
function enhanceReadabilityForDarkTheme() {
    var all = document.body.getElementsByTagName("*");
    for (var i = 0; i < all.length; i++) {
        all[i].style.color = "";
        all[i].style.backgroundColor = "";
    }
}
